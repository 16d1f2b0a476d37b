/*
 * Supplies SkillListAdapter's two hooks for a hero's skills: rows describe quality and upgrade
 * rate, and a tap opens HeroSkillDialog with that same text.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.ui.dialog.HeroSkillDialog;

/** The skills of the panel's hero; a tap shows the skill. */
public final class HeroInfoAdapter extends SkillListAdapter {
	private final BattleLog hero;

	public HeroInfoAdapter(BattleLog hero) {
		this.hero = hero;
	}

	@Override
	protected void showDetail(BattleSkill bs) {
		// A row without a skill opens nothing.
		if (bs.getSkill() != null)
			new HeroSkillDialog(bs.getSkill(), formatDescription(bs.getSkill())).show();
	}

	@Override
	protected String formatDescription(Skill s) {
		// A null skill yields an empty string.
		return s == null ? "" : "品质 " + s.getQuality() + "  提升 " + s.getUpgradeRate() + "%";
	}
}
