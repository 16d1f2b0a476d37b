package com.branelia.kingdoms.uc.model;

import java.util.List;

public final class GrowthAttribute {
	private Object /*?getIcon*/ type;
	private int value;

	public Object getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

}
