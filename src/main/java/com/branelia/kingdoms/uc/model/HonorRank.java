/*
 * Maps a rank span to a reward item id. Every field has both a getter and a setter, and nothing
 * here checks that minRank is at most maxRank, so any lookup has to test both bounds itself.
 */
package com.branelia.kingdoms.uc.model;

/**
 * honor_rank.csv row: the reward item for ranks minRank to maxRank (inclusive).
 */
public final class HonorRank {
	private int	id;
	private int	minRank;
	private int	maxRank;
	private int	rewardId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getMinRank() {
		return minRank;
	}

	public void setMinRank(int minRank) {
		this.minRank = minRank;
	}

	public int getMaxRank() {
		return maxRank;
	}

	public void setMaxRank(int maxRank) {
		this.maxRank = maxRank;
	}

	public int getRewardId() {
		return rewardId;
	}

	public void setRewardId(int rewardId) {
		this.rewardId = rewardId;
	}
}
