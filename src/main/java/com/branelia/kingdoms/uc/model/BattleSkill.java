package com.branelia.kingdoms.uc.model;

/**
 * A skill used in battle, and whether tapping it shows its description.
 */
public final class BattleSkill {
	private Skill	skill;
	private boolean	showDetail;

	public BattleSkill(Skill skill, boolean showDetail) {
		this.skill = skill;
		this.showDetail = showDetail;
	}

	public Skill getSkill() {
		return skill;
	}

	public boolean isShowDetail() {
		return showDetail;
	}
}
