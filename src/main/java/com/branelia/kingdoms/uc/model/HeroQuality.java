package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * A row of hero_quality.csv: a quality (rank) of heroes, its name, label text and colour.
 */
public final class HeroQuality {
	private int		id, value;
	private String	name, text, color;

	/**
	 * Columns: id, rank value, name, text, colour.
	 */
	public static HeroQuality parse(String input) {
		HeroQuality ret = new HeroQuality();
		StringBuilder sb = new StringBuilder(input);
		ret.id = TextUtil2.readInt(sb);
		ret.value = TextUtil2.readInt(sb);
		ret.name = TextUtil2.readString(sb);
		ret.text = TextUtil2.readString(sb);
		ret.color = TextUtil2.readString(sb);
		return ret;
	}

	public int getId() {
		return id;
	}

	public int getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public String getColor() {
		return color;
	}
}
