package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.widget.ImageView;

/** A close attack landing: its picture, x pixels along, with its sound; gone afterwards. */
public class DamageAnimation extends BattleAnimation {
	private final Drawable drawable;
	private final int x;

	public DamageAnimation(ImageView view, Animation animation, Drawable drawable, int x, String sound) {
		super(view, animation, false);
		this.drawable = drawable;
		this.x = x;
		setSound(sound);
	}

	@Override
	protected void prepare() {
		((ImageView) view).setImageDrawable(drawable);
		view.setTranslationX(x);
	}
}
