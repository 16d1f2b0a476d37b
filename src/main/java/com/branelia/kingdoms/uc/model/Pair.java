package com.branelia.kingdoms.uc.model;

/**
 * Two ints; sorted by the first, then the second.
 */
public final class Pair {
	private int	first;
	private int	second;

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}

	public Pair(int first, int second) {
		this.first = first;
		this.second = second;
	}
}
