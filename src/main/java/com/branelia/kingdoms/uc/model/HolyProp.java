/*
 * Built only through parse, which reads an int id and then a string name from one StringBuilder
 * via TextUtil2. The class has no setters, so both fields stay as parse left them.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * holy_prop.csv row.
 */
public final class HolyProp {
	private int	id;
	private String	name;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Columns: id, name.
	 */
	public static HolyProp parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		HolyProp ret = new HolyProp();
		ret.id = TextUtil2.readInt(sb);
		ret.name = TextUtil2.readString(sb);
		return ret;
	}
}
