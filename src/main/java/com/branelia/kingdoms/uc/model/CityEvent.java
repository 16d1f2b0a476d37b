package com.branelia.kingdoms.uc.model;


public final class CityEvent {
	private int type;
	private int value;

	public int getType() {
		return type;
	}

	public int getValue() {
		return value;
	}

}
