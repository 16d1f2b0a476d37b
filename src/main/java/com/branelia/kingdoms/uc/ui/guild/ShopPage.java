package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.ui.adapter.ShopGridAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/** 商城: the item shop's goods (shop.csv) in a grid (ShopGridAdapter); a cell opens its buy dialog (BuyItemDialog). */
public final class ShopPage extends BasePage {
	private final ShopGridAdapter grid = new ShopGridAdapter();

	@Override
	protected void initView() {
		setTitle("商城");
		GridView view = new GridView(context);
		view.setNumColumns(4);
		view.setAdapter(grid);
		contentView.addView(view);
		contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		listView.setVisibility(View.GONE);
	}

	@Override
	public void refresh() {
		if (content != null)
			grid.setItems(CacheManager.shopTable.goods()); // padded to whole rows
		super.refresh();
		grid.notifyDataSetChanged();
	}
}
