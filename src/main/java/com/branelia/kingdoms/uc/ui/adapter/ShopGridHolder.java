/*
 * Caches one shop cell's views for ShopGridAdapter, which shows or hides them together.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

final class ShopGridHolder {
		final ShopGridAdapter outer;
		View icon;
		View name;
		View price;
		View shadow;
		View discountBg;
		ShopGridHolder(ShopGridAdapter outer){
			this.outer = outer;
		}
}
