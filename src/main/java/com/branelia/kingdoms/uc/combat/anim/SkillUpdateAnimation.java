package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.uc.model.SkillBuff;

/** A buff already in its slot firing again; the slot stays. */
public class SkillUpdateAnimation extends BattleAnimation {
	public SkillUpdateAnimation(View slot, Animation animation, SkillBuff buff) {
		super(slot, animation, true);
		slot.setTag(buff.id);
	}
}
