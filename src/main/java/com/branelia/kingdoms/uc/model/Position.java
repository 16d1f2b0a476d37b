package com.branelia.kingdoms.uc.model;

/**
 * A point in pixels, where a view is laid out.
 */
public final class Position {
	private int	x;
	private int	y;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
