package com.branelia.kingdoms.uc.model;

/**
 * One side of a battle as it stands: the hero leading it.
 */
public final class BattleState {
	private BattleLog	heroInfo;

	public BattleLog getHeroInfo() {
		return heroInfo;
	}
}
