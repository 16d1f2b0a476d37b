package com.branelia.kingdoms.uc.net;

/** A combat round's loss for one unit: the unit's id and how many it lost (negative or not). */
public final class LossRecord {
	private final Integer id;
	private final Integer loss;

	public LossRecord(Integer id, Integer loss) {
		this.id = id;
		this.loss = loss;
	}

	public Integer getId() {
		return id;
	}

	public Integer getLoss() {
		return loss;
	}
}
