/*
 * A skill list whose descriptions are built from an EffectSource: each of the source's effects
 * becomes one line for the given skill. Without a source, no detail dialog opens and every
 * description is empty.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.model.SkillEffect;
import com.branelia.kingdoms.uc.ui.dialog.HeroSkillDialog;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.util.StringUtil;

import java.util.List;

public final class EffectSkillListAdapter extends SkillListAdapter {
	private EffectSource source;

	public EffectSkillListAdapter(EffectSource source) {
		super();
		this.source = source;
	}

	@Override
	protected void showDetail(BattleSkill bs) {
		if (source != null && bs.isShowDetail()) {
			new HeroSkillDialog(bs.getSkill(), formatDescription(bs.getSkill()))
					.show();
		}
	}

	@Override
	protected String formatDescription(Skill s) {
		// For example, two effects give "d1<br/>d2<br/>", with a trailing break. A null skill, a
		// null source or an empty effect list returns "".
		if (source != null && s != null) {
			List effects = source.getEffects();
			if (!ListUtil.isNull(effects)) {
				StringBuffer buffer = new StringBuffer();
				for (SkillEffect effect : (List<SkillEffect>) effects) {
					buffer.append(StringUtil.getEffectDesc(effect, s) + "<br/>");
				}
				return buffer.toString();
			}
		}
		return "";
	}

}
