package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class BuildingLayout {
	private List area;
	private int layer;
	private boolean icon;
	private int x;
	private int y;

	public List getArea() {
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
