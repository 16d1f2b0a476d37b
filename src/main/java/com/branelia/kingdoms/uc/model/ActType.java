/*
 * Holds one activity type row, its id, name, image and description, which only parse fills from a
 * text line.
 */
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

	/** Columns: id, name, image, desc (activity_type.csv). */
	public static ActType parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		ActType ret = new ActType();
		// The four reads share one StringBuilder made from the line, so they run in column order;
		// reordering them would shift every field.
		ret.id = com.branelia.kingdoms.uc.util.TextUtil2.readInt(sb);
		ret.name = com.branelia.kingdoms.uc.util.TextUtil2.readString(sb);
		ret.image = com.branelia.kingdoms.uc.util.TextUtil2.readString(sb);
		ret.desc = com.branelia.kingdoms.uc.util.TextUtil2.readString(sb);
		return ret;
	}

}
