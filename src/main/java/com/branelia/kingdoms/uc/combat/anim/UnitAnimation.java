package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

/** A unit's skill slot flashing as the skill fires; it stays. */
public class UnitAnimation extends BattleAnimation {
	public UnitAnimation(View slot, Animation animation) {
		super(slot, animation, true);
	}
}
