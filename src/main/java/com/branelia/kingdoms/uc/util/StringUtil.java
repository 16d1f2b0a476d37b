package com.branelia.kingdoms.uc.util;

import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.model.SkillEffect;

/** Text helpers for skills. */
public final class StringUtil {
	private StringUtil() {
	}

	/**
	 * One effect of a skill as a line: the skill's name, the effect's type and its signed value
	 * in green (a gain) or red (a loss), e.g. "冲锋: 效果3 +12".
	 */
	public static String getEffectDesc(SkillEffect effect, Skill skill) {
		int v = effect.getValue();
		return skill.getName() + ": 效果" + effect.getType() + " "
				+ TextUtil2.color((v < 0 ? "" : "+") + v, v < 0 ? "red" : "green");
	}
}
