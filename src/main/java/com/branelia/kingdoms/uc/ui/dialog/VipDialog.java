/*
 * Shows either the privilege text it is given or, through the ShopItem constructor, a sentence
 * built from the item's VIP level and name. Both paths end with the same recharge and close
 * buttons.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.ShopItem;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** A VIP level's privileges, or the VIP level a shop item needs; recharging raises the level. */
public final class VipDialog extends BaseDialog {

	public VipDialog(String privileges) {
		super("VIP特权", 0);
		ViewUtil.setText(contentView, privileges, true);
		setButton(0, "充值", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new RechargeDialog().show();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	public VipDialog(ShopItem goods) {
		// An item with no Item leaves its name blank; e.g. level 3 gives 达到VIP3才能购买.
		this("达到VIP" + goods.getVipLevel() + "才能购买" + (goods.getItem() == null ? "" : goods.getItem().getName()));
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}
}
