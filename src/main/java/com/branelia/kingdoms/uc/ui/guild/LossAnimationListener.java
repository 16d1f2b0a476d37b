/*
 * Empties the loss TextView it was built with when the animation ends, so the text does not stay
 * after rising; start and repeat events are ignored.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.animation.Animation;
import android.widget.TextView;

/** Clears a troop's loss text once it has risen. */
final class LossAnimationListener implements Animation.AnimationListener {
	final CombatFieldView view;
	private final TextView text;

	LossAnimationListener(CombatFieldView view, TextView text) {
		this.view = view;
		this.text = text;
	}

	public void onAnimationStart(Animation a) {
	}

	public void onAnimationRepeat(Animation a) {
	}

	public void onAnimationEnd(Animation a) {
		text.setText("");
	}
}
