package com.branelia.kingdoms.uc.util;

import com.branelia.kingdoms.uc.model.ArmyHolder;

/** Hero helpers. */
public final class HeroUtil {
	private HeroUtil() {
	}

	/** The experience a hero carries, which another hero gains by devouring it; 0 for none. */
	public static int getExp(ArmyHolder hero) {
		return hero == null || !hero.hasHero() ? 0 : hero.getExp();
	}
}
