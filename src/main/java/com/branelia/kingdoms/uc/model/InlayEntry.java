package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * hero_rune_embedded.csv row: a rune that can be inlaid.
 */
public final class InlayEntry {
	private int	id;
	private int	level;
	private int	type;
	private int	stat;
	private int	value;
	private int	cost;
	private int	order;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	/**
	 * The skill this rune gives, looked up by the rune id; null when the skill table has none.
	 */
	public Skill getSkill() {
		try {
			return (Skill) CacheManager.skillCache.getEntry(id);
		} catch (GameException e) {
			return null;
		}
	}

	/**
	 * The item this rune stone is (the cost column); 0 or less when it takes none.
	 */
	public int getCount() {
		return cost;
	}

	/**
	 * Carrying capacity a hero needs to hold this rune: the value column.
	 */
	public int getRequiredWeight() {
		return value;
	}
}
