package com.branelia.kingdoms.uc.image;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * Shows a game image in a view at the given size. The image is a drawable resource named after
 * the image file ("log_atk.jpg" is R.drawable.log_atk) or an icon id (7 is R.drawable.icon_7); an
 * image the package does not hold shows a grey placeholder. Nothing is fetched from the network.
 * Joins: IconLoader, ScaledIconLoader, IconCallBack -> ImageLoader.
 * An ImageView gets the image as its picture, any other view as its background.
 * getInstance().load preloads an image into the game's image cache (media.ImageLoader).
 */
public class ImageLoader {
	private static final ImageLoader instance = new ImageLoader();

	private ImageLoader() {
	}

	public static ImageLoader getInstance() {
		return instance;
	}

	/**
	 * Puts the image into the game's image cache unless it is there; config is the game's pixel
	 * format (AppContext.imageConfig), which the controller's decoder uses.
	 */
	public void load(String name, Bitmap.Config config) {
		AppContext.getInstance().loadBitmapCached(name);
	}

	public ImageLoader(Object image, View view, float width, float height) {
		bind(view, image, width, height);
	}

	static void bind(View view, Object image, float width, float height) {
		if (view == null)
			return;
		Drawable d = drawable(image);
		if (view instanceof ImageView)
			((ImageView) view).setImageDrawable(d);
		else
			view.setBackground(d);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp != null && width > 0 && height > 0) {
			lp.width = (int) width;
			lp.height = (int) height;
			view.setLayoutParams(lp);
		}
	}

	static Drawable drawable(Object image) {
		int id = 0;
		if (image != null) {
			// an icon id (items', skills' icons) is the drawable icon_<id>
			String name = image instanceof Integer ? com.branelia.kingdoms.uc.model.AttrFormatter.getIconName((Integer) image) : image.toString();
			int slash = name.lastIndexOf('/');
			int dot = name.lastIndexOf('.');
			name = name.substring(slash + 1, dot > slash ? dot : name.length());
			if (name.length() > 0)
				id = AppContext.getInstance().findResourceId(name, "drawable");
		}
		if (id > 0)
			return AppContext.getInstance().getDrawableById(id);
		return new ColorDrawable(0xff808080);
	}
}
