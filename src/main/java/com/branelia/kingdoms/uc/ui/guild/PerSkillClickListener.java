/*
 * Reads the SkillSelection stored as the clicked view's tag and shows the names of its per-skills
 * and then its skills in one 技能 dialog, one name per <br/> line.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.Effect;

/** A side's per-skill group: lists the SkillSelection tagged on it. */
final class PerSkillClickListener implements View.OnClickListener {
	final CombatFieldView view;

	PerSkillClickListener(CombatFieldView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		SkillSelection s = (SkillSelection) v.getTag();
		StringBuilder sb = new StringBuilder();
		// Either list may be null, and entries without a skill are skipped; if nothing remains,
		// the dialog body is empty.
		if (s.perSkills != null)
			for (Object o : s.perSkills)
				if (((BattleSkill) o).getSkill() != null)
					sb.append(((BattleSkill) o).getSkill().getName()).append("<br/>");
		if (s.skills != null)
			for (Object o : s.skills)
				if (((Effect) o).getSkill() != null)
					sb.append(((Effect) o).getSkill().getName()).append("<br/>");
		view.controller.showDialog("技能", sb.toString(), null);
	}
}
