package com.branelia.kingdoms.uc.model;


public final class ActType {
	private String image;
	private String name;
	private String desc;
	private int id;

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public int getId() {
		return id;
	}

}
