package com.branelia.kingdoms.uc.combat.anim;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;

/** The middle skill panel (icon and name) moving off to an army's frame (the animation carries it there); gone afterwards. */
public class AmyMoveAnimation extends BattleAnimation {
	private final Drawable drawable;
	private final String name;

	public AmyMoveAnimation(View from, View to, Animation animation, Drawable drawable, String name) {
		super(from, animation, false);
		this.drawable = drawable;
		this.name = name;
	}

	@Override
	protected void prepare() {
		View icon = view.findViewById(R.id.icon);
		(icon == null ? view : icon).setBackground(drawable);
		View text = view.findViewById(R.id.name);
		if (text instanceof TextView)
			((TextView) text).setText(name);
	}
}
