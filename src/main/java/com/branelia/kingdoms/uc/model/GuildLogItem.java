package com.branelia.kingdoms.uc.model;


public final class GuildLogItem {
	private int target;
	private int targetType;
	private String text;

	public int getTarget() {
		return target;
	}

	public int getTargetType() {
		return targetType;
	}

	public String getText() {
		return text;
	}

}
