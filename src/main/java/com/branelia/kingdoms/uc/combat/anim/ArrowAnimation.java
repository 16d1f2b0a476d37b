package com.branelia.kingdoms.uc.combat.anim;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.branelia.kingdoms.uc.app.AppContext;

/** A far attack (arrows) flying from one side, with its text picture (textRes, 0: none); gone afterwards. */
public class ArrowAnimation extends BattleAnimation {
	private final boolean left;
	private final int textRes;
	private final String drawableId;

	public ArrowAnimation(ImageView view, Animation animation, boolean left, int textRes, String drawableId) {
		super(view, animation, false);
		this.left = left;
		this.textRes = textRes;
		this.drawableId = drawableId;
	}

	@Override
	protected void prepare() {
		((ImageView) view).setImageDrawable(AppContext.getInstance().loadDrawable(drawableId));
		view.setScaleX(left ? 1 : -1);
		if (textRes > 0)
			view.setBackgroundResource(textRes);
	}
}
