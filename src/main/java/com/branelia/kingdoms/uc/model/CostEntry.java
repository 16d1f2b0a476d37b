package com.branelia.kingdoms.uc.model;


public final class CostEntry {
	private int amount;
	private int value;
	private int type;

	public void setType(int type) {
		this.type = type;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
