package com.branelia.kingdoms.uc.model;

import java.util.HashMap;
import java.util.Map;

/**
 * The heroes (by hero id) whose changes are being watched for notices.
 */
public final class NoticeState {
	private final Map	heroes	= new HashMap();

	public void add(Hero3 hero) {
		heroes.put(hero.getInfo().getId(), hero);
	}

	/**
	 * Null when the hero is not watched.
	 */
	public Hero3 get(int heroId) {
		return (Hero3) heroes.get(heroId);
	}

	/**
	 * Replaces the copy of a watched hero; a hero not watched is left out.
	 */
	public void update(Hero3 hero) {
		Integer id = hero.getInfo().getId();
		if (heroes.containsKey(id))
			heroes.put(id, hero);
	}
}
