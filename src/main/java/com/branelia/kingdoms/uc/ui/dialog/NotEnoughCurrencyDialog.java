/*
 * Warns that a purchase costs more currency than the player holds, and offers a recharge, the way
 * back to the map or closing. The cost is kept from the constructor, but the text is built in
 * show, so the held amount is read from GameState each time the dialog appears.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Tells that the player holds less currency (元宝) than cost; offers the recharge dialog or the
 * way back to the map.
 */
public final class NotEnoughCurrencyDialog extends BaseDialog {
	private final int cost;

	public NotEnoughCurrencyDialog(int cost) {
		super("元宝不足", 0);
		this.cost = cost;
		setButton(0, "充值", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new RechargeDialog().show();
			}
		});
		setButton(1, "返回地图", new BackToMapClickListener(this));
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	@Override
	public void show() {
		// The cost is coloured red; e.g. a cost of 50 with 20 held reads 需要50元宝，当前只有20元宝.
		ViewUtil.setText(contentView, "需要" + TextUtil2.color(cost + "", R.color.red) + "元宝，当前只有"
				+ GameState.playerData.getCurrency() + "元宝", true);
		super.show();
	}
}
