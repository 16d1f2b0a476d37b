/*
 * Carries a single int value, exposed read-only through getValue.
 */
package com.branelia.kingdoms.uc.model;


public final class GuildRankInfo {
	private int value;

	public int getValue() {
		return value;
	}

}
