package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of guild_action_effect.csv: one reward of a guild action, either an attribute (its id and
 * amount) or an item (its id and count), for the keys from start value to end value.
 */
public final class GuildActionEffect {
	/** Reward types. */
	public static final int	TYPE_ATTR	= 1, TYPE_ITEM = 2;

	private int	startValue, endValue, type, id, value;

	/**
	 * Columns: start value, end value, type (1 attribute, 2 item), attribute or item id, amount.
	 */
	public static GuildActionEffect parse(String row) {
		GuildActionEffect ret = new GuildActionEffect();
		StringBuilder sb = new StringBuilder(row);
		ret.startValue = TextUtil2.readInt(sb);
		ret.endValue = TextUtil2.readInt(sb);
		ret.type = TextUtil2.readInt(sb);
		ret.id = TextUtil2.readInt(sb);
		ret.value = TextUtil2.readInt(sb);
		return ret;
	}

	public boolean isAttr() {
		return type == TYPE_ATTR;
	}

	public boolean isItem() {
		return type == TYPE_ITEM;
	}

	/**
	 * The rewarded item, or null when it is not an item or not in the item table.
	 */
	public Item getItem() {
		return isItem() ? CacheManager.getItem(id) : null;
	}

	public int getStartValue() {
		return startValue;
	}

	public int getEndValue() {
		return endValue;
	}

	public int getId() {
		return id;
	}

	public int getValue() {
		return value;
	}
}
