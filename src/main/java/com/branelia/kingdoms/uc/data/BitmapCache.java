package com.branelia.kingdoms.uc.data;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The decoded images in memory, the least recently used dropped past an eighth of the heap. */
public final class BitmapCache extends LruCache<String, Bitmap> {

	public BitmapCache() {
		super((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
	}

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return value.getByteCount();
	}
}
