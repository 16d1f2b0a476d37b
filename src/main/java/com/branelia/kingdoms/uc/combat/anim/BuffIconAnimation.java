package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;

/** A buff's icon over an army's frame, tinted with the buff's colour (0: none); it stays. */
public class BuffIconAnimation extends BattleAnimation {
	private final Drawable drawable;
	private final int color;

	public BuffIconAnimation(View frame, boolean atk, Animation animation, Drawable drawable, int color) {
		super(frame, animation, true);
		this.drawable = drawable;
		this.color = color;
	}

	@Override
	protected void prepare() {
		if (drawable != null && color != 0)
			drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
		view.setForeground(drawable);
	}
}
