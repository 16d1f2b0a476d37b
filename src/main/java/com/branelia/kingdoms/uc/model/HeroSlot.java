package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.GeneralData;

/**
 * A general placed in one of the three troop slots (position 0 to 2). GeneralSelectAdapter fills
 * a slot with the hero picked (setSlotInfo: the hero as the slot holds it), its prop and detail.
 * Join: SelectedGeneral (getSlot) -> HeroSlot (getPosition).
 */
public final class HeroSlot {
	private GeneralData	hero;
	private int	position;
	private HeroProp	property;
	private String	detail;

	public GeneralData getHero() {
		return hero;
	}

	public int getPosition() {
		return position;
	}

	public int getSlot() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setSlotInfo(GeneralData hero) {
		this.hero = hero;
	}

	public void setProperty(HeroProp property) {
		this.property = property;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public HeroSlot(int position) {
		this.position = position;
	}

	public HeroSlot(GeneralData hero, int position) {
		this.hero = hero;
		this.position = position;
	}
}
