/*
 * Holds one prop_time_condition.csv row as a mutable bean; the sort key is the only value read
 * back, while the times and condition type are only set.
 */
package com.branelia.kingdoms.uc.model;

/**
 * prop_time_condition.csv row: when an item condition holds.
 */
public final class PropTimeCondition {
	private int	sortKey;
	private long	startTime;
	private long	endTime;
	private int	conditionType;

	public int getSortKey() {
		return sortKey;
	}

	public void setSortKey(int sortKey) {
		this.sortKey = sortKey;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setConditionType(int conditionType) {
		this.conditionType = conditionType;
	}
}
