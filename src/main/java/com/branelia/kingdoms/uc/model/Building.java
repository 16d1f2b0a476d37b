package com.branelia.kingdoms.uc.model;

/**
 * What an army or quest line stands for, as its list row shows it.
 */
public final class Building {
	private String	name, typeName, desc, icon;

	public Building(String name, String typeName, String desc, String icon) {
		this.name = name;
		this.typeName = typeName;
		this.desc = desc;
		this.icon = icon;
	}

	public String getName() {
		return name;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getDesc() {
		return desc;
	}

	public String getIcon() {
		return icon;
	}
}
