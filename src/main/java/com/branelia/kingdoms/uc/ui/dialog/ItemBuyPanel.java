package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.logic.ShopEntry;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Buy panel of a guild shop entry: the item's description and what the buy charges, the entry's
 * price at its discount in credit (as the shop grid shows it); buying runs BuyItemTask, which
 * closes the panel when the purchase gives items.
 */
public final class ItemBuyPanel extends BaseDialog {
	final Item item;
	final ShopEntry goods;

	public ItemBuyPanel(Item item, ShopEntry goods) {
		super(item.getName(), 0);
		this.item = item;
		this.goods = goods;
		setButton(0, "购买", new View.OnClickListener() {
			public void onClick(View v) {
				new BuyItemTask(ItemBuyPanel.this).start();
			}
		});
		setButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	@Override
	public void show() {
		ViewUtil.setText(contentView, item.getDesc() + "<br/>贡献值:#credit#"
				+ goods.getShopData().getPrice(), true);
		super.show();
	}
}
