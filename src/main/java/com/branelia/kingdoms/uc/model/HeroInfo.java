package com.branelia.kingdoms.uc.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A hero's card as the rebirth and growth comparison panels show it: its level, name and kind
 * images, skill slots and troop props.
 */
public final class HeroInfo {
	private int		level;
	private String	nameImage, typeImage;
	private List	skillSlots, troopProps;

	/** The hero's card as it stands now: its level and skills (no response carries troop growths). */
	public HeroInfo(ArmyHolder hero) {
		level = hero.getLevel();
		skillSlots = new ArrayList();
		for (Object s : hero.getSkills())
			skillSlots.add(new HeroSkillSlot(((BattleSkill) s).getSkill()));
		troopProps = new ArrayList();
	}

	public int getLevel() {
		return level;
	}

	public String getNameImage() {
		return nameImage;
	}

	public String getTypeImage() {
		return typeImage;
	}

	public List getSkillSlots() {
		return skillSlots;
	}

	public List getTroopProps() {
		return troopProps;
	}
}
