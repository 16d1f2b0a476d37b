package com.branelia.kingdoms.uc.ui.guild;

import java.util.List;

/** What a side's per-skill group shows on click: the hero's per-skills and skills, and the own-side skill icon (-1: none). */
final class SkillSelection {
	final CombatFieldView view;
	List perSkills;
	List skills;
	int skillIcon = -1;

	SkillSelection(CombatFieldView view) {
		this.view = view;
	}
}
