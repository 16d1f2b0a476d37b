package com.branelia.kingdoms.uc.combat.anim;

import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.kingdoms.uc.util.ViewUtil;

/** A line of effect text (rich text), x pixels along; gone afterwards. */
public class EffectTextAnimation extends BattleAnimation {
	private final String msg;
	private final int x;

	public EffectTextAnimation(TextView view, Animation animation, String msg, int x) {
		super(view, animation, false);
		this.msg = msg;
		this.x = x;
	}

	@Override
	protected void prepare() {
		ViewUtil.setRichText(view, msg);
		view.setTranslationX(x);
	}
}
