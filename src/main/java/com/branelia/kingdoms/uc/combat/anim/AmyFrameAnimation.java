package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

/** An army's frame entering the field; it stays. */
public class AmyFrameAnimation extends BattleAnimation {
	public AmyFrameAnimation(View frame, Animation animation) {
		super(frame, animation, true);
	}
}
