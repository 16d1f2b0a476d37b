package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * The combat field's two sides: their armies, which one stands left, the player's own side and
 * the images and animations the field needs.
 */
public final class BattleSide {
	private String		background;
	private ArmyData	atkInfo, defInfo;
	private BattleSkill	ownSide;
	private boolean		leftAttacker, ownSideLeft;
	private List		imageNames, animationNames;

	/** The attacker on the left, the player's own side. */
	public BattleSide(String background, ArmyData atkInfo, ArmyData defInfo) {
		this.background = background;
		this.atkInfo = atkInfo;
		this.defInfo = defInfo;
		leftAttacker = ownSideLeft = true;
	}

	public String getBackground() {
		return background;
	}

	public ArmyData getAtkInfo() {
		return atkInfo;
	}

	public ArmyData getDefInfo() {
		return defInfo;
	}

	public BattleSkill getOwnSide() {
		return ownSide;
	}

	public boolean isLeftAttacker() {
		return leftAttacker;
	}

	public boolean isOwnSideLeft() {
		return ownSideLeft;
	}

	public List getImageNames() {
		return imageNames;
	}

	public List getAnimationNames() {
		return animationNames;
	}
}
