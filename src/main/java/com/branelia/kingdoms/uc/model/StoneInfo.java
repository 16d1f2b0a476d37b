package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * A rune slot (stone) of a hero: its id, the stone type and level set in it, the skill that stone
 * gives (0 while the slot is empty) and the weight the slot can carry.
 */
public final class StoneInfo {
	private final int	id;
	private int			typeId, level, skillId, weight;

	public StoneInfo(int id, int typeId, int level, int skillId, int weight) {
		this.id = id;
		this.typeId = typeId;
		this.level = level;
		this.skillId = skillId;
		this.weight = weight;
	}

	public int getId() {
		return id;
	}

	public int getTypeId() {
		return typeId;
	}

	public int getLevel() {
		return level;
	}

	public int getWeight() {
		return weight;
	}

	/**
	 * A slot holds a rune once it has a skill.
	 */
	public boolean isInlaid() {
		return skillId > 0;
	}

	/**
	 * The skill of the rune set in the slot; null when the slot is empty or the skill is unknown.
	 */
	public Skill getSkill() {
		if (skillId <= 0)
			return null;
		try {
			return (Skill) CacheManager.skillCache.getEntry(skillId);
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * Takes the values of the hero's current copy of this slot; null changes nothing.
	 */
	public void update(StoneInfo s) {
		if (s == null)
			return;
		typeId = s.typeId;
		level = s.level;
		skillId = s.skillId;
		weight = s.weight;
	}
}
