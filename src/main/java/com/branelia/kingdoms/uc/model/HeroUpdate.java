package com.branelia.kingdoms.uc.model;

import java.util.Iterator;
import java.util.List;

/**
 * One change to the hero list: type 2 removes the hero, any other type adds it or refreshes the
 * copy of the same id.
 */
public final class HeroUpdate {
	private byte	type;
	private ArmyHolder	hero;

	public byte getType() {
		return type;
	}

	public ArmyHolder getHero() {
		return hero;
	}

	public HeroUpdate(byte type, ArmyHolder hero) {
		this.type = type;
		this.hero = hero;
	}

	/**
	 * Applies the change to the live list, under its lock.
	 */
	public void apply(List heroes) {
		synchronized (heroes) {
			for (Iterator it = heroes.iterator(); it.hasNext();) {
				ArmyHolder h = (ArmyHolder) it.next();
				if (h.getId() == hero.getId()) {
					if (type == 2)
						it.remove();
					else
						h.update(hero);
					return;
				}
			}
			if (type != 2)
				heroes.add(hero);
		}
	}
}
