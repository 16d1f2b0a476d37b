package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.GeneralData;

/**
 * A general placed in one of the three troop slots (position 0 to 2).
 */
public final class HeroSlot {
	private GeneralData	hero;
	private int	position;

	public GeneralData getHero() {
		return hero;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public HeroSlot(GeneralData hero, int position) {
		this.hero = hero;
		this.position = position;
	}
}
