package com.branelia.kingdoms.uc.image;

import android.view.View;

/** An ImageLoader that, without a size, keeps the view's own size. */
public class ImageLoaderWithSize extends ImageLoader {

	public ImageLoaderWithSize(Object image, View view, float width, float height) {
		super(image, view, width, height);
	}

	public ImageLoaderWithSize(Object image, View view) {
		super(image, view, 0, 0);
	}
}
