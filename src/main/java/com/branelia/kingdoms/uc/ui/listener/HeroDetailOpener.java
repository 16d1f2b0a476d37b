/*
 * Each click builds a fresh HeroDetailPanel for the hero given at construction; the clicked view
 * is not used.
 */
package com.branelia.kingdoms.uc.ui.listener;

import android.view.View;

import com.branelia.kingdoms.uc.model.EffectSource;
import com.branelia.kingdoms.uc.ui.guild.HeroDetailPanel;

/** A battle hero's grid: opens the hero's detail panel. */
public final class HeroDetailOpener implements View.OnClickListener {
	private final EffectSource hero;

	public HeroDetailOpener(EffectSource hero) {
		this.hero = hero;
	}

	@Override
	public void onClick(View v) {
		new HeroDetailPanel().setHero(hero);
	}
}
