/*
 * Holds one troop row built by parse from a delimited text line; parse reads the thirteen columns
 * one after another and assigns them to fields, and every other member only reads a field back.
 * There are no setters, so a row's values are fixed once parse returns.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of dungeon.csv.
 */
public final class BuildingInfo {
	private String name;
	private String desc;
	private String typeIcon;
	private String icon;
	private String armTypeIcon;
	private int id;
	private String description;
	private int kind;
	private int nameTextId;
	private int level;
	private boolean visible;
	private int count;
	private int dropRate;

	public String getName() {
		return name;
	}

	public String getDesc() {
		return desc;
	}

	public String getTypeIcon() {
		return typeIcon;
	}

	public String getIcon() {
		return icon;
	}

	public String getArmTypeIcon() {
		return armTypeIcon;
	}

	public int getId() {
		return id;
	}

	public String getDescription() {
		return description;
	}

	public int getKind() {
		return kind;
	}

	public int getNameTextId() {
		return nameTextId;
	}

	/**
	 * One row of the troop table; columns: id, name, desc, typeIcon, icon, armTypeIcon, description, kind, nameTextId, level, visible, count, dropRate.
	 */
	public static BuildingInfo parse(String row) {
		BuildingInfo ret = new BuildingInfo();
		// A single StringBuilder over the whole row goes to every read below, so the assignments
		// must stay in column order; moving one would shift every later field into the wrong
		// column.
		StringBuilder sb = new StringBuilder(row);
		ret.id = TextUtil2.readInt(sb);
		ret.name = TextUtil2.readString(sb);
		ret.desc = TextUtil2.readString(sb);
		ret.typeIcon = TextUtil2.readString(sb);
		ret.icon = TextUtil2.readString(sb);
		ret.armTypeIcon = TextUtil2.readString(sb);
		ret.description = TextUtil2.readString(sb);
		ret.kind = TextUtil2.readInt(sb);
		ret.nameTextId = TextUtil2.readInt(sb);
		ret.level = TextUtil2.readInt(sb);
		// Only the value 1 counts as visible; 0, 2 or any other number reads as false.
		ret.visible = TextUtil2.readInt(sb) == 1;
		ret.count = TextUtil2.readInt(sb);
		ret.dropRate = TextUtil2.readInt(sb);
		return ret;
	}
	public int getLevel() {
		return level;
	}

	public boolean isVisible() {
		return visible;
	}

	public int getCount() {
		return count;
	}

	public int getDropRate() {
		return dropRate;
	}

}
