package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.uc.model.SkillBuff;

/** A buff taking a free skill slot: the slot gets the buff's icon and its id as tag; it stays. */
public class SkillAddAnimation extends BattleAnimation {
	private final Drawable drawable;
	private final SkillBuff buff;

	public SkillAddAnimation(View slot, Animation animation, Drawable drawable, SkillBuff buff) {
		super(slot, animation, true);
		this.drawable = drawable;
		this.buff = buff;
	}

	@Override
	protected void prepare() {
		view.setBackground(drawable);
		view.setTag(buff.id);
	}
}
