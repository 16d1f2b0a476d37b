/*
 * Centres the hit view over the frame just before it plays, then hides it.
 */
package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

/** The hit star over an army's frame, gone afterwards. */
public class HitAnimation extends BattleAnimation {
	private final View frame;

	public HitAnimation(View hit, View frame, Animation animation) {
		super(hit, animation, false);
		this.frame = frame;
	}

	@Override
	protected void prepare() {
		// Frame at x 100 and 80 wide, star 40 wide: 100 + (80 - 40) / 2 = 120.
		view.setX(frame.getX() + (frame.getWidth() - view.getWidth()) / 2f);
		view.setY(frame.getY() + (frame.getHeight() - view.getHeight()) / 2f);
	}
}
