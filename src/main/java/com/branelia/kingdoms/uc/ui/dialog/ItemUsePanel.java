package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.ItemStack;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/**
 * Use panel of an item the player holds (user: the held stack): use one, or buy the stack's
 * count and use it; the icon opens the item's details. The checks the click listeners call keep
 * the names they are called by (checkItem, access$900, access$1300).
 */
public final class ItemUsePanel extends BaseDialog {
	final ItemStack user;
	final Item item;

	public ItemUsePanel(ItemStack user) {
		super(user.getInfo() == null ? "" : user.getInfo().getName(), 0);
		this.user = user;
		this.item = user.getInfo();
		setButton(0, "使用", new ItemUseClickListener(this));
		setButton(1, "购买并使用", new ItemBuyClickListener(this));
		setButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		LinearLayout layout = new LinearLayout(controller.getContext());
		layout.addView(new ImageView(layout.getContext()));
		layout.addView(new TextView(layout.getContext()));
		return layout;
	}

	@Override
	public void show() {
		if (!checkItem(this))
			return;
		LinearLayout layout = (LinearLayout) contentView;
		new ImageLoader(item.getImage(), layout.getChildAt(0), AppContext.scale * 81, AppContext.scale * 81);
		layout.getChildAt(0).setOnClickListener(new OpenPanelClickListener(this));
		ViewUtil.setText(layout.getChildAt(1), item.getDesc() + "<br/>拥有：" + user.getCount(), true);
		super.show();
	}

	/** The item is known. */
	static boolean checkItem(ItemUsePanel p) {
		if (p.item != null)
			return true;
		p.controller.alert("道具不存在");
		return false;
	}

	/** Using needs one held; buying needs the currency for the stack's count. */
	static boolean access$900(ItemUsePanel p, boolean buy) {
		if (!buy) {
			if (p.user.getCount() > 0)
				return true;
			p.controller.alert("道具数量不足");
			return false;
		}
		int cost = (int) p.item.getPrice() * p.user.getCount();
		if (GameState.playerData.getCurrency() >= cost)
			return true;
		new NotEnoughCurrencyDialog(cost).show();
		return false;
	}

	/** The item is sold. */
	static boolean access$1300(ItemUsePanel p) {
		if (p.item.getPrice() > 0)
			return true;
		p.controller.alert("该道具不能购买");
		return false;
	}
}
