/*
 * Highlights the action button found through findGuideTarget, shows a tip and, when tapped, runs
 * the activity's action-button handler. nextGuide returns null, so no further guide follows.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;

public final class BattleFinishGuide extends GuideOverlay {
	private View actButton;

	@Override
    protected void prepare() {
		actButton = snapshotHighlight(findGuideTarget(R.id.actBt));
		postTip(actButton, 3, "点击挑战副本");

    }

	@Override
    protected View getTargetView() {
	    return actButton;
    }

	@Override
    protected void clickTarget() {
		gameActivity.onActButtonClick();

    }

	@Override
    protected GuideOverlay nextGuide() {
	    return null;
    }
}
