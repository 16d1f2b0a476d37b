package com.branelia.kingdoms.uc.model;


public final class ActTypeItem {
	private int type;

	public int getType() {
		return type;
	}

}
