package com.branelia.kingdoms.uc.model;

/**
 * A rectangle on screen, edges included on the left and top.
 */
public final class Bounds {
	private int	left, top, right, bottom;

	public Bounds(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public boolean contains(float x, float y) {
		return x >= left && x < right && y >= top && y < bottom;
	}

	/**
	 * True when the two rectangles share some area.
	 */
	public boolean intersects(Bounds b) {
		return left < b.right && b.left < right && top < b.bottom && b.top < bottom;
	}

	public int getLeft() {
		return left;
	}

	public int getTop() {
		return top;
	}
}
