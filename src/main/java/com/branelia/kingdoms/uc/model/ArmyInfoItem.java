package com.branelia.kingdoms.uc.model;

/**
 * A player row of a paged list: the player with its family and garden looked up.
 */
public final class ArmyInfoItem {
	private ArmyInfo	info;
	private FamilyInfo	family;
	private Object		garden;

	public ArmyInfo getInfo() {
		return info;
	}

	public void setInfo(ArmyInfo info) {
		this.info = info;
	}

	public void setFamily(FamilyInfo family) {
		this.family = family;
	}

	public void setGarden(Object garden) {
		this.garden = garden;
	}
}
