package com.branelia.kingdoms.uc.ui.listener;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Effect;
import com.branelia.kingdoms.uc.model.EffectSource;

/** A battle hero's grid: shows the hero's effects (skill names and levels). */
public final class HeroDetailOpener implements View.OnClickListener {
	private final EffectSource hero;

	public HeroDetailOpener(EffectSource hero) {
		this.hero = hero;
	}

	@Override
	public void onClick(View v) {
		StringBuilder sb = new StringBuilder();
		for (Object o : hero.getEffects()) {
			Effect e = (Effect) o;
			if (e.getSkill() != null)
				sb.append(e.getSkill().getName()).append(" LV").append(e.getSkill().getLevel()).append("<br/>");
		}
		AppContext.getInstance().showDialog("将领技能", sb.toString(), null);
	}
}
