/*
 * Holds where one building is placed in the castle view: an area rectangle, a draw layer, an icon
 * flag and an x/y point, all set once by the constructor and only read afterwards.
 */
package com.branelia.kingdoms.uc.model;

import android.graphics.Rect;

public final class BuildingLayout {
	private Rect area;
	private int layer;
	private boolean icon;
	private int x;
	private int y;

	public BuildingLayout(Rect area, int layer, boolean icon, int x, int y) {
		this.area = area;
		this.layer = layer;
		this.icon = icon;
		this.x = x;
		this.y = y;
	}

	/** Where the building stands in the castle view (unscaled). */
	public Rect getArea() {
		return area;
	}

	public int getLayer() {
		return layer;
	}

	public boolean isIcon() {
		return icon;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

}
