package com.branelia.kingdoms.uc.model;

/**
 * An army in a fief as a row of the troop list: how many of it are to move, and whether it can
 * move at all (fixed troops cannot).
 */
public final class TroopSlot {
	private final EnemyEntry	army;
	private final boolean		movable;
	private int					moveCount;

	public TroopSlot(EnemyEntry army, boolean movable) {
		this.army = army;
		this.movable = movable;
	}

	public EnemyEntry getArmy() {
		return army;
	}

	/**
	 * The troop kind of the army.
	 */
	public BuildingInfo getEntry() {
		return army.getBuildingInfo();
	}

	public boolean isMovable() {
		return movable;
	}

	public int getMoveCount() {
		return moveCount;
	}

	public void setMoveCount(int moveCount) {
		this.moveCount = moveCount;
	}

	/**
	 * The troops that stay: the army's count less those moving.
	 */
	public int getLeftCount() {
		return army.getCount() - moveCount;
	}
}
