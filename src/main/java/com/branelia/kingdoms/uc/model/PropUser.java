/*
 * Holds one prop_user.csv row as a mutable bean of four int columns, each set through a setter;
 * only the id has a getter.
 */
package com.branelia.kingdoms.uc.model;

/**
 * prop_user.csv row.
 */
public final class PropUser {
	private int	id;
	private int	ownerId;
	private int	amount;
	private int	value;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOwnerId(int ownerId) {
		this.ownerId = ownerId;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
