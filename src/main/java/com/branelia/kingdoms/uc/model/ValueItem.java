package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.ValueData;

/**
 * A search result paired with the value it is sorted by.
 */
public final class ValueItem {
	private ValueData	item;

	public ValueData getItem() {
		return item;
	}

	public ValueItem(ValueData item) {
		this.item = item;
	}
}
