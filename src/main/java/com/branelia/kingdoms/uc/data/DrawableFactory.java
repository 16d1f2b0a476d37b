package com.branelia.kingdoms.uc.data;

import android.graphics.drawable.Drawable;

import com.branelia.kingdoms.uc.util.ImageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Skill icons for the battle views (CacheManager.drawableFactory): the image "skill_<id>", or
 * "skill_<id>_s" for the small one, each loaded once.
 */
public final class DrawableFactory {
	private final Map<String, Drawable> icons = new HashMap<String, Drawable>();

	public synchronized Drawable getSkillIcon(int iconId, boolean small) {
		String name = "skill_" + iconId + (small ? "_s" : "");
		Drawable d = icons.get(name);
		if (d == null) {
			d = ImageUtil.loadDrawable(name);
			if (d != null)
				icons.put(name, d);
		}
		return d;
	}
}
