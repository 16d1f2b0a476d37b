package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Caches one shop cell's views, which bindView shows and hides per state.
 */
final class ShopItemHolder {
	final GuildShopAdapter owner;

	ShopItemHolder(GuildShopAdapter owner) {
		this.owner = owner;
	}

	View itemIcon;
	View itemShadow;
	View itemName;
	View itemPrice;
	View discountBg;
	View prestigeNotice;
	View levelNotice;

	// 售罄时显示
	View stateView;
	ImageView typeIcon;
	View numBadge;
	View nameLayout;

}
