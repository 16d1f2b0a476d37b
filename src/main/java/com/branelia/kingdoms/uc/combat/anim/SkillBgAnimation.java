package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

/** The light behind a skill's icon, sized to the icon (iconSize pixels). */
public class SkillBgAnimation extends BattleAnimation {
	private final int iconSize;

	public SkillBgAnimation(View view, Animation animation, boolean show, int iconSize) {
		super(view, animation, show);
		this.iconSize = iconSize;
	}

	@Override
	protected void prepare() {
		view.setMinimumWidth(iconSize);
		view.setMinimumHeight(iconSize);
	}
}
