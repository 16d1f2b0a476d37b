package com.branelia.kingdoms.uc.engine;

import android.graphics.Bitmap;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.CompactUiStyle;

/** Applies the chosen look: the compact one decodes images in 16 bits to spare memory. */
public final class StyleLoader {
	private StyleLoader() {
	}

	public static void load() {
		AppContext.imageConfig = AppContext.getInstance().getUiStyle() instanceof CompactUiStyle
				? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
	}
}
