package com.branelia.kingdoms.uc.widget;

import android.view.View;

import com.branelia.kingdoms.uc.image.AvatarLoader;

/**
 * Hero portraits; the hero art is not shipped, so every hero shows the "avatar" drawable.
 * Join: IconBinder.bindGeneral -> setHeroIcon.
 */
public final class IconHelper {
	private IconHelper() {
	}

	/** Fills a hero icon layout (or image view) with the hero's portrait. */
	public static void setHeroIcon(View iconLayout, Object hero) {
		new AvatarLoader(hero, iconLayout, 0, 0);
	}
}
