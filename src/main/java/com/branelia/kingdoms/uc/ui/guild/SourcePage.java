/*
 * Opens a page titled 来源 whose text is set before open by either overload. From an EffectSource,
 * the text is effect skill names with their levels, followed by per-skill names; from a battle
 * log, it is the log's description as is. initView renders that text as rich text.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.TextView;

import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.Effect;
import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** Where a hero's strength comes from: its effects and per-skills (an EffectSource), or one battle log's account. */
public final class SourcePage extends BasePage {
	private String text;

	public void open(EffectSource src) {
		StringBuilder sb = new StringBuilder();
		for (Object o : src.getEffects()) {
			Effect e = (Effect) o;
			// Entries without a skill add no line, and effect lines carry a level; for example, a
			// level 3 skill gives its name followed by LV3.
			if (e.getSkill() != null)
				sb.append(e.getSkill().getName()).append(" LV").append(e.getSkill().getLevel()).append("<br/>");
		}
		for (Object o : src.getPerSkills()) {
			BattleSkill s = (BattleSkill) o;
			if (s.getSkill() != null)
				sb.append(s.getSkill().getName()).append("<br/>");
		}
		text = sb.toString();
		open();
	}

	public void open(BattleLog log) {
		text = log.getDesc();
		open();
	}

	@Override
	protected void initView() {
		setTitle("来源");
		TextView view = new TextView(context);
		ViewUtil.setRichText(view, text);
		contentView.addView(view);
	}
}
