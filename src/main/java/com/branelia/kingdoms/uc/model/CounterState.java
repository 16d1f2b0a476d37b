/*
 * Mutable holder for a counter's count, level, maximum level, timer and active flag. The setters
 * store values unchecked, so nothing here keeps level within maxLevel.
 */
package com.branelia.kingdoms.uc.model;

public final class CounterState {
	private int	 count;
	private int	 level;
	private int	 timer;
	private int	 maxLevel;
	private boolean	 active;

	public int getLevel() {
		return level;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getTimer() {
		return timer;
	}

	public void setTimer(int timer) {
		this.timer = timer;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getMaxLevel() {
		return maxLevel;
	}

	public void setMaxLevel(int maxLevel) {
		this.maxLevel = maxLevel;
	}

	/**
	 * Reads the flag given to setActive; false until it is set.
	 */
	public boolean isActive() {
		return active;
	}
}
