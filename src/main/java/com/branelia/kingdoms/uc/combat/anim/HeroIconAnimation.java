/*
 * Puts the hero's portrait on view and, when second is given, on second too. The same Animation
 * plays on both views, so the two panels move together. Only view's animation end is listened to,
 * and that end hides second before the base class hides view.
 */
package com.branelia.kingdoms.uc.combat.anim;

import android.view.View;
import android.view.animation.Animation;

import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.widget.IconHelper;

/** A hero's portrait across the screen, on one panel or two at once; gone afterwards. */
public class HeroIconAnimation extends BattleAnimation {
	private final View second;
	private final EffectSource hero;

	public HeroIconAnimation(View view, View second, Animation animation, EffectSource hero) {
		super(view, animation, false);
		this.second = second;
		this.hero = hero;
	}

	@Override
	protected void prepare() {
		IconHelper.setHeroIcon(view, hero);
		if (second != null) {
			IconHelper.setHeroIcon(second, hero);
			second.setVisibility(View.VISIBLE);
			second.startAnimation(animation);
		}
	}

	@Override
	public void onAnimationEnd(Animation a) {
		// The base class hides only view, so second is hidden here.
		if (second != null)
			second.setVisibility(View.INVISIBLE);
		super.onAnimationEnd(a);
	}
}
