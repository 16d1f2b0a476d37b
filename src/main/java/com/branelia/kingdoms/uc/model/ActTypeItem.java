/*
 * Wraps a single activity type number, fixed at construction.
 */
package com.branelia.kingdoms.uc.model;


public final class ActTypeItem {
	private int type;

	public ActTypeItem(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

}
