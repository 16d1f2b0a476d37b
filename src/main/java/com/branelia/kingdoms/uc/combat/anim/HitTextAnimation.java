/*
 * Clears the text view, shows the drawable at its left, and shifts the view x pixels before
 * playing. It hides the view when done.
 */
package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

/** A buff's icon rising beside an army's frame, x pixels along; gone afterwards. */
public class HitTextAnimation extends BattleAnimation {
	private final Drawable drawable;
	private final int x;

	public HitTextAnimation(TextView view, Animation animation, View frame, Drawable drawable, int x) {
		super(view, animation, false);
		this.drawable = drawable;
		this.x = x;
	}

	@Override
	protected void prepare() {
		((TextView) view).setText("");
		((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		// setTranslationX sets the shift rather than adding to it, so replaying with the same x
		// lands in the same place.
		view.setTranslationX(x);
	}
}
