/*
 * Keeps one inheritance row's views and the hero last bound to it, so HeroInheritAdapter can
 * rebind recycled rows and find the clicked hero.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.ArmyHolder;

final class HeroInheritHolder {
		final HeroInheritAdapter owner;
		TextView qualityName;
		TextView heroName;
		TextView heroLevel;
		ViewGroup iconLayout;
		TextView successRate;
		TextView progressText;
		ArmyHolder hero;
		HeroInheritHolder(HeroInheritAdapter owner){
			this.owner = owner;
		}
}
