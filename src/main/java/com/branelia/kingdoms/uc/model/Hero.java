package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import java.util.List;

/**
 * A hero as the hero panels and rows show it. The player's heroes (ArmyHolder), a battle's heroes
 * (BattleLog) and a combat hero (EffectSource) are heroes too.
 */
public class Hero {
	protected long		id;
	protected HeroProp	prop;
	protected String	name;
	protected int		level, exp, grade, stamina;
	protected boolean	active;
	protected List		skills, troops, extras;

	protected Hero() {
	}

	/**
	 * A hero of the given prop (its kind) at a level. Throws GameException for an unknown prop.
	 */
	public Hero(long id, int propId, int level) throws GameException {
		this.id = id;
		this.level = level;
		prop = (HeroProp) CacheManager.heroPropTable.getEntry(propId);
		name = prop.getName();
	}

	/**
	 * False for an empty hero slot.
	 */
	public boolean hasHero() {
		return prop != null;
	}

	public long getId() {
		return id;
	}

	public HeroProp getProp() {
		return prop;
	}

	public String getName() {
		return name;
	}

	public int getLevel() {
		return level;
	}

	public int getExp() {
		return exp;
	}

	public int getGrade() {
		return grade;
	}

	public int getStamina() {
		return stamina;
	}

	public boolean isActive() {
		return active;
	}

	public List getSkills() {
		return skills;
	}

	public List getTroops() {
		return troops;
	}

	public List getExtras() {
		return extras;
	}
}
