package com.branelia.kingdoms.uc.model;

import java.util.List;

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
