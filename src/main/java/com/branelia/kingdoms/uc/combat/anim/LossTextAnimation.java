package com.branelia.kingdoms.uc.combat.anim;

import android.view.animation.Animation;
import android.widget.TextView;

/** The troops a hit cost, as effect text in the loss colour. */
public class LossTextAnimation extends EffectTextAnimation {
	public LossTextAnimation(TextView view, Animation animation, String msg, int x) {
		super(view, animation, msg, x);
		view.setTextColor(0xffff3030);
	}
}
