package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

/** An army's attack picture in front of its frame, facing the other side; gone afterwards. */
public class AttackAnimation extends BattleAnimation {
	private final boolean left;
	private final View frame;
	private final Drawable drawable;

	public AttackAnimation(boolean left, View attack, View frame, Animation animation, Drawable drawable) {
		super(attack, animation, false);
		this.left = left;
		this.frame = frame;
		this.drawable = drawable;
	}

	@Override
	protected void prepare() {
		view.setBackground(drawable);
		view.setScaleX(left ? 1 : -1);
		view.setY(frame.getY());
	}
}
