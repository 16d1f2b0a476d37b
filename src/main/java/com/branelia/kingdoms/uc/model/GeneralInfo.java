package com.branelia.kingdoms.uc.model;

/**
 * A general in the troop setup: its id. Generals sort by id.
 */
public final class GeneralInfo implements Comparable {
	private long	id;

	/**
	 * A blank general (no hero yet).
	 */
	public static GeneralInfo create() {
		return new GeneralInfo();
	}

	public long getId() {
		return id;
	}

	@Override
	public int compareTo(Object o) {
		long other = ((GeneralInfo) o).id;
		return id < other ? -1 : (id == other ? 0 : 1);
	}
}
