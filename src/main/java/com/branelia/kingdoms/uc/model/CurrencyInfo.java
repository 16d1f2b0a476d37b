package com.branelia.kingdoms.uc.model;

/**
 * The value of a sync entry that deletes an item: what was left of it.
 */
public final class CurrencyInfo {
	private Integer	data;

	public void setData(Integer data) {
		this.data = data;
	}
}
