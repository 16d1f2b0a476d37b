/*
 * Holds an int date, an int time and a description, exposed only through getters.
 */
package com.branelia.kingdoms.uc.model;


public final class HelperItem {
	private int date;
	private int time;
	private String desc;

	public int getDate() {
		return date;
	}

	public int getTime() {
		return time;
	}

	public String getDesc() {
		return desc;
	}

}
