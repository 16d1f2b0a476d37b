/*
 * Holds one prop_act.csv row as a mutable bean: four text columns and seven int columns, each set
 * through its own setter, with the id as the only value read back.
 */
package com.branelia.kingdoms.uc.model;

/**
 * prop_act.csv row.
 */
public final class PropAct {
	private int	id;
	private int	kind;
	private int	group;
	/**
	 * The string fields stay null, not empty, until their setter runs.
	 */
	private String	title;
	private String	note;
	private String	code;
	private int	value;
	private int	rate;
	private int	ratio;
	private String	extra;
	private int	count;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
