package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A building bonus the bonus page lists (building_bonus.csv): whether it is hidden, its type,
 * the army type it needs, its name, icon and text. Ordered by id, as the page shows them.
 */
public final class BuildingData implements Comparable<BuildingData> {
	private int id;
	private boolean hidden;
	private int type;
	private int armyType;
	private String name, icon, desc;

	/** Columns: id, hidden (0/1), type, armyType, name, icon, desc. */
	public static BuildingData parse(String row) {
		StringBuilder sb = new StringBuilder(row);
		BuildingData b = new BuildingData();
		b.id = TextUtil2.readInt(sb);
		b.hidden = TextUtil2.readInt(sb) != 0;
		b.type = TextUtil2.readInt(sb);
		b.armyType = TextUtil2.readInt(sb);
		b.name = TextUtil2.readString(sb);
		b.icon = TextUtil2.readString(sb);
		b.desc = TextUtil2.readString(sb);
		return b;
	}

	public boolean isHidden() {
		return hidden;
	}

	public int getType() {
		return type;
	}

	public int getArmyType() {
		return armyType;
	}

	public String getName() {
		return name;
	}

	public String getIcon() {
		return icon;
	}

	public String getDesc() {
		return desc;
	}

	public int compareTo(BuildingData o) {
		return Integer.compare(id, o.id);
	}
}
