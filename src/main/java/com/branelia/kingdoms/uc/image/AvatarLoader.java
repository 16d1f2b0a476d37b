package com.branelia.kingdoms.uc.image;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows a player's avatar: the drawable named "avatar" (the art of player avatars is not
 * shipped), in the view or, for a layout, in its first ImageView.
 */
public class AvatarLoader {

	public AvatarLoader(Object user, View view, float width, float height) {
		if (view instanceof ViewGroup && !(view instanceof ImageView)) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				if (group.getChildAt(i) instanceof ImageView) {
					view = group.getChildAt(i);
					break;
				}
		}
		ImageLoader.bind(view, user == null ? null : "avatar", width, height);
	}
}
