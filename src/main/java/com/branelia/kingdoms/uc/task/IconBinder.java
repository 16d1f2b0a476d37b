package com.branelia.kingdoms.uc.task;

import android.view.View;

import com.branelia.kingdoms.uc.image.ImageLoaderWithSize;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.TroopProp;

/** Shows an icon (an image name or drawable id) in a view at the view's own size. */
public class IconBinder extends ImageLoaderWithSize {

	public IconBinder(Object icon, View view) {
		super(icon, view);
	}

	/** Shows the icon of the troop kind of prop. */
	public static void bindTroop(View view, TroopProp prop, Object campaign) {
		BuildingInfo kind = prop.getTroopType();
		new IconBinder(kind == null ? null : kind.getIcon(), view);
	}
}
