package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * prop_machine.csv row: one prize of a lucky wheel (play type 1 junior, 2 middle, 3 senior).
 */
public final class MachineProp {
	private int	playType;
	private int	order;
	private short	value;
	private String	name;

	public int getPlayType() {
		return playType;
	}

	public int getOrder() {
		return order;
	}

	public short getValue() {
		return value;
	}

	public String getName() {
		return name;
	}

	/**
	 * Columns: playType, order, value, name.
	 */
	public static MachineProp parse(String line) {
		StringBuilder sb = new StringBuilder(line);
		MachineProp ret = new MachineProp();
		ret.playType = TextUtil2.readInt(sb);
		ret.order = TextUtil2.readInt(sb);
		ret.value = TextUtil2.readShort(sb);
		ret.name = TextUtil2.readString(sb);
		return ret;
	}
}
