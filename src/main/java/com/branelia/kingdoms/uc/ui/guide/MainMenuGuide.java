/*
 * Guide step that highlights the main menu button and posts a direction-2 arrow tip beside it. On
 * click it clicks the real button, then leads to GuildGuide.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;

public final class MainMenuGuide extends GuideOverlay{
	private View menuButtonView;
	@Override
	protected void prepare() {
		menuButtonView = snapshotHighlight(findGuideTarget(R.id.mainMenuBt));
		postTip(menuButtonView, 2, "点击选择家族");
	}

	@Override
	protected void clickTarget() {
		findGuideTarget(R.id.mainMenuBt).performClick();
	}

	@Override
	protected View getTargetView() {
		return menuButtonView;
	}


	@Override
	protected GuideOverlay nextGuide() {
		return new GuildGuide();
	}

}
