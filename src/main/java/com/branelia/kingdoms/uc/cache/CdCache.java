package com.branelia.kingdoms.uc.cache;

/**
 * Prices that change with use and cool down with time, as the server last quoted them: the gold a
 * look at a campaign's elite troops costs (ViewTroopClickListener).
 */
public final class CdCache {
	public static final CdCache cdCache = new CdCache();

	private int viewCost;

	private CdCache() {
	}

	public int getViewCost() {
		return viewCost;
	}

	/** Takes the price a server response quotes. */
	public void setViewCost(int viewCost) {
		this.viewCost = viewCost;
	}
}
