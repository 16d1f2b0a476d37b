package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.Troop;

/**
 * One row of the guild battle troop shop: the troop bought at an index, or the template on sale
 * there.
 */
public final class TroopEntry {
	private int	index;
	private boolean	bought;
	private TroopUnit	unit;
	private TroopTemplate	template;
	private int	level;
	private Troop	troop;
	private ArmyInfo	owner;
	private ArmyInfo	target;

	public void setIndex(int index) {
		this.index = index;
	}

	public Troop getTroop() {
		return troop;
	}

	public void setOwner(ArmyInfo owner) {
		this.owner = owner;
	}

	public void setTarget(ArmyInfo target) {
		this.target = target;
	}

	public TroopEntry() {
	}

	/**
	 * A troop from the battle's troop list.
	 */
	public TroopEntry(Troop troop) {
		this.troop = troop;
	}

	/** The troop bought at this entry's position (setTroop), null before. */
	public TroopUnit getUnit() {
		return unit;
	}

	public void setBought() {
		bought = true;
	}

	public void setTroop(int index, TroopUnit unit) {
		this.index = index;
		this.unit = unit;
	}

	/**
	 * The template on sale at index, offered at the given level.
	 */
	public void setTemplate(int index, TroopTemplate template, int level) {
		this.index = index;
		this.template = template;
		this.level = level;
	}

	/**
	 * Rows are shown in index order.
	 */
	public int getSortOrder() {
		return index;
	}
}
