package com.branelia.kingdoms.uc.query;

/** Which stage of a campaign the enemy review shows (MainActivity.showEnemyReview). */
public final class EnemyQuery {
	private final int id;

	public EnemyQuery(int stageId) {
		this.id = stageId;
	}

	/** The stage id. */
	public int getId() {
		return id;
	}
}
