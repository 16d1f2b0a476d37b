package com.branelia.kingdoms.uc.model;

/**
 * A kind of honor rank list: its type and the title of its first place.
 */
public final class HonorRankKind {
	private int	rankType;
	private String	title;

	public int getRankType() {
		return rankType;
	}

	public String getTitle() {
		return title;
	}

	public HonorRankKind(int rankType, String title) {
		this.rankType = rankType;
		this.title = title;
	}
}
