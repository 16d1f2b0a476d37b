package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * An army under review: its owner and user, heroes, troops and troop kinds, and the hero limit.
 */
public final class ArmyData {
	private Integer		ownerId;
	private ArmyInfo	armyInfo;
	private int			heroLimit, totalTroops;
	private List		heroes, troops, armInfo;

	/** An army of that user (its owner) and troops (EnemyEntry), as a battle's side. */
	public ArmyData(ArmyInfo armyInfo, List troops) {
		this.armyInfo = armyInfo;
		this.ownerId = armyInfo.getId();
		this.troops = troops;
		for (Object e : troops)
			totalTroops += ((EnemyEntry) e).getCount();
	}

	public List getHeroes() {
		return heroes;
	}

	public void setHeroes(List heroes) {
		this.heroes = heroes;
	}

	public List getTroops() {
		return troops;
	}

	public void setTroops(List troops) {
		this.troops = troops;
	}

	public List getArmInfo() {
		return armInfo;
	}

	public Integer getOwnerId() {
		return ownerId;
	}

	public int getHeroLimit() {
		return heroLimit;
	}

	public void setHeroLimit(int heroLimit) {
		this.heroLimit = heroLimit;
	}

	public ArmyInfo getArmyInfo() {
		return armyInfo;
	}

	public int getTotalTroops() {
		return totalTroops;
	}
}
