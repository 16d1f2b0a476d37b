package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

/** A full-screen skill picture: the drawable shown on the view while it animates. */
public class DrawableAnimation extends BattleAnimation {
	private final Drawable drawable;

	public DrawableAnimation(View view, Animation animation, Drawable drawable, boolean show) {
		super(view, animation, show);
		this.drawable = drawable;
	}

	@Override
	protected void prepare() {
		view.setBackground(drawable);
	}
}
