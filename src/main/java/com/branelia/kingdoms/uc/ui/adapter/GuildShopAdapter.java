/*
 * Fills the guild shop grid. getView inflates a cell once and caches its views in a
 * ShopItemHolder, then hands binding to bindView. bindView resets every sub-view and shows one of
 * three states: a requirement placeholder, a locked cell naming the level and prestige still
 * needed, or a buyable item. padEmptyItems tops the list up with blank entries, and onClick opens
 * the buy panel for the entry stored on the name view.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branelia.kingdoms.uc.BattleConstants;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.logic.ShopEntry;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.ShopGoods;
import com.branelia.kingdoms.uc.model.ShopRequirement;
import com.branelia.kingdoms.uc.ui.dialog.ItemBuyPanel;
import com.branelia.kingdoms.uc.util.NumberUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildShopAdapter extends BaseItemAdapter implements
		View.OnClickListener {

	@Override
	public int getLayoutId() {
		return R.layout.guild_shop_grid;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		ShopEntry shopEntry = (ShopEntry) getItem(position);
		ShopItemHolder holder = (ShopItemHolder) view.getTag();
		Item shopItem = shopEntry != null && shopEntry.getShopData() != null ? shopEntry
				.getShopData().getItem()
				: null;
		int guildLevel = GameState.guildState.getGuildLevel();
		int prestige = GameState.playerData.getPrestige();
		// Everything is hidden first because cells are recycled. Each branch below then shows only
		// what its state needs, so nothing from a previous entry stays visible.
		ViewUtil.show(view);
		ViewUtil.hide(holder.itemIcon);
		ViewUtil.hide(holder.itemName);
		ViewUtil.hide(holder.itemPrice);
		ViewUtil.hide(holder.itemShadow);
		ViewUtil.hide(holder.discountBg);
		ViewUtil.hide(holder.typeIcon);
		ViewUtil.hide(holder.prestigeNotice);
		ViewUtil.hide(holder.levelNotice);
		ViewUtil.hide(holder.stateView);
		ViewUtil.hide(holder.numBadge);
		ViewUtil.hide(holder.nameLayout);
		int classfyLevel;
		int classfyPrestige;
		// A missing item or an item of type 0 shows the requirement stored in coCache at index
		// position + 1; for example, position 0 reads index 1.
		if (shopItem == null || shopItem.getType() == 0) {
			ViewUtil.show(holder.prestigeNotice);
			ViewUtil.show(holder.levelNotice);
			ShopRequirement shopRequirement = null;
			try {
				shopRequirement = CacheManager.coCache
						.getByIndex(position + 1);
			} catch (GameException e) {
				e.printStackTrace();
			}
			if (shopRequirement != null) {
				ViewUtil.setText(holder.prestigeNotice, "需"
						+ shopRequirement.getPrestige() + "声望");
				ViewUtil.setText(holder.levelNotice, "需家族"
						+ shopRequirement.getLevel() + "级");
				view.setOnClickListener(null);
			} else {
				ViewUtil.hide(view);
			}
			return;
		} else {
			ShopRequirement requirement = shopEntry.getRequirement();
			classfyLevel = requirement.getLevel();
			classfyPrestige = requirement.getPrestige();
			// Both thresholds must be met. For example, guild level 3 with prestige 500, against a
			// requirement of level 3 and prestige 600, falls to the locked branch.
			if (guildLevel >= classfyLevel && prestige >= classfyPrestige) {
				ViewUtil.show(holder.nameLayout);
				ViewUtil.show(holder.itemIcon);
				ViewUtil.show(holder.itemName);
				ViewUtil.show(holder.itemPrice);
				ViewUtil.show(holder.itemShadow);
				ViewUtil.show(holder.itemName);
				ViewUtil.show(holder.typeIcon);
				ViewUtil.setText(holder.itemName,
						(Object) TextUtil2.truncate(shopItem.getName(), 4));
				new ImageLoader(shopItem.getImage(), holder.itemIcon,
						BattleConstants.ICON_WIDTH, BattleConstants.ICON_HEIGHT);
				// Only unlocked cells get the adapter as click listener. Locked and placeholder
				// cells clear it, so a recycled cell cannot open the buy panel.
				view.setOnClickListener(this);
				ViewUtil.hide(holder.discountBg);
			} else {
				ViewUtil.show(holder.prestigeNotice);
				ViewUtil.setText(holder.prestigeNotice, "需" + classfyPrestige + "声望");
				ViewUtil.show(holder.levelNotice);
				ViewUtil.setText(holder.levelNotice, "需家族" + classfyLevel + "级");
				view.setOnClickListener(null);
				return;
			}
		}

		ShopGoods goods = shopEntry.getShopData();
		if (goods != null) {
			int discount = 0;
			if (shopEntry == null) {
				discount = 100;
			} else if (shopEntry.getShopData().getItem() == null) {
				discount = 100;
			} else {
				discount = shopEntry.getShopData().getDiscount();
			}
			// The badge appears only for a discount above 0 and not equal to 100. Its text is
			// getDiscount divided by 10 (85 gives 8.5 before formatting) with the discount suffix,
			// coloured by the cpCache entry for that discount.
			if (100 != discount && discount > 0) {
				ViewUtil.show(holder.discountBg);
				String disv = NumberUtil.formatRate(goods.getDiscount() / 10f);
				String disd = CacheManager.cpCache.getColor(goods
						.getDiscount());
				String distip = CacheManager.cpCache.getDescription(goods
						.getDiscount());
				ViewUtil.setText(holder.discountBg, R.id.discount, TextUtil2.color(disv
						+ "折", disd));
				// A non-empty cpCache description for the discount is also set as text on the
				// badge view.
				if (!TextUtil2.isEmpty(distip))
					ViewUtil.setText(holder.discountBg, (Object) distip);
			}
			// Special goods show their attribute's image; otherwise a badge item's image is shown
			// if there is one, both 15 density units square. With neither, the type icon stays
			// hidden.
			if (goods.isSpecial()) {
				new ImageLoader(AttrFormatter.getAttrImagePath(goods.getAttrId()),
						holder.typeIcon, 15 * AppContext.density,
						15 * AppContext.density);
			} else if (goods.hasBadge() && goods.getBadgeItem() != null) {
				new ImageLoader(goods.getBadgeItem().getImage(),
						holder.typeIcon, 15 * AppContext.density,
						15 * AppContext.density);
			} else {
				ViewUtil.hide(holder.typeIcon);
			}
			ViewUtil.setText(
					holder.itemPrice,
					TextUtil2.color(
							String.valueOf(goods.getPrice()),
							R.color.k7_color6), true);
			// Sold-out cells keep their content but lose the click listener, and they show the
			// state view instead of the discount badge.
			if (shopEntry.isSoldOut()) {
				view.setOnClickListener(null);
				ViewUtil.hide(holder.discountBg);
				ViewUtil.hide(holder.prestigeNotice);
				ViewUtil.show(holder.stateView);
			} else {
				ViewUtil.hide(holder.stateView);
			}

			// With getCount of 3 the badge reads "x 3"; a count of 1 or less hides it.
			if (shopEntry.getCount() > 1) {
				ViewUtil.show(holder.numBadge);
				ViewUtil.setText(holder.numBadge, R.id.num, "x " + shopEntry.getCount());
			} else {
				ViewUtil.hide(holder.numBadge);
			}
			// onClick reads this tag back from the name view to learn which entry was tapped.
			holder.itemName.setTag(shopEntry);
		}
	}

	@Override
	public void padEmptyItems() {
		// Under 8 entries the list is padded to exactly 8; for example, 5 entries get 3
		// placeholders.
		if (items.size() < 8) {
			int fillCount = 8 - items.size();
			for (int i = 0; i < fillCount; i++) {
				ShopEntry placeholder = new ShopEntry();
				addItem(placeholder);
			}
		} else {
			// From 8 entries up, 8 minus the remainder is added. For example, 10 entries get 6
			// more for a total of 16, so the count ends on a multiple of 4. A count that is
			// already a multiple of 4 gets nothing.
			int offset = items.size() % 4;
			if (offset != 0) {
				int fillCount = 8 - offset;
				for (int i = 0; i < fillCount; i++) {
					ShopEntry placeholder = new ShopEntry();

					addItem(placeholder);
				}
			}
		}
	}

	/**
	 * Inflates a cell and caches its views on first use, then delegates all content to bindView.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		if (convertView == null) {
			v = AppContext.getInstance().inflate(getLayoutId());
			ShopItemHolder holder = new ShopItemHolder(this);
			holder.itemIcon = v.findViewById(R.id.itemIcon);
			holder.itemName = v.findViewById(R.id.itemName);
			holder.itemPrice = v.findViewById(R.id.itemPrice);
			holder.itemShadow = v.findViewById(R.id.itemShadow);
			holder.discountBg = v.findViewById(R.id.discountBg);
			holder.levelNotice = v.findViewById(R.id.levelNotice);
			holder.nameLayout = v.findViewById(R.id.name_layout);
			holder.prestigeNotice = v.findViewById(R.id.prestigeNotice);
			holder.stateView = v.findViewById(R.id.state);
			holder.typeIcon = (ImageView) v.findViewById(R.id.itemTypeIcon);
			holder.numBadge = v.findViewById(R.id.numBg);
			v.setTag(holder);
		} else {
			v = convertView;
			v.getTag();
		}
		bindView(v, getItem(position), position);
		return v;
	}

	/**
	 * Only unlocked cells have this listener. The entry comes from the tag set in bindView, and
	 * the buy panel opens only for a non-null item whose type is not 0.
	 */
	@Override
	public void onClick(View v) {
		ShopEntry shopEntry = (ShopEntry) (v
				.findViewById(R.id.itemName)).getTag();
		// Expects the tag to hold an entry with shop data, which bindView sets for every cell it
		// gives this listener.
		Item shopItem = shopEntry.getShopData().getItem();
		if (shopItem != null && shopItem.getType() != 0)
			new ItemBuyPanel(shopItem, shopEntry).show();
	}

}
