package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class GuildRankInfo {
	private int value;

	public int getValue() {
		return value;
	}

}
