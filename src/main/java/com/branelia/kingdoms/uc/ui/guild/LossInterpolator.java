package com.branelia.kingdoms.uc.ui.guild;

import android.view.animation.Interpolator;

/** The loss text rises fast, then slows down. */
final class LossInterpolator implements Interpolator {
	final CombatFieldView view;

	LossInterpolator(CombatFieldView view) {
		this.view = view;
	}

	public float getInterpolation(float t) {
		return 1 - (1 - t) * (1 - t);
	}
}
