/*
 * Shows a monster buff in a dialog: createContentView builds a row of an image view and a text
 * view, and the constructor fills them by child index, so the two must stay in that order. The
 * text's first line is chosen by comparing cityId with the player's own user id, and the buff's
 * description follows on a new line.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.BuffStyleInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

/** The monster besieging a city (a monster buff): its icon and description, and whose city it is. */
public final class MonsterDialog extends BaseDialog {

	public MonsterDialog(BuffStyleInfo buff, int cityId) {
		super(buff.getName(), 0);
		LinearLayout layout = (LinearLayout) contentView;
		// The buff's icon goes into child 0, sized 81 times AppContext.scale on both sides.
		new ImageLoader(buff.getIcon(), layout.getChildAt(0), AppContext.scale * 81, AppContext.scale * 81);
		ViewUtil.setText(layout.getChildAt(1), (cityId == GameState.playerData.getUserId() ? "怪物正在侵扰你的主城" : "怪物正在侵扰该城")
				+ "<br/>" + buff.getDesc(), true);
		setButton(0, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		LinearLayout layout = new LinearLayout(controller.getContext());
		layout.addView(new ImageView(layout.getContext()));
		layout.addView(new TextView(layout.getContext()));
		return layout;
	}
}
