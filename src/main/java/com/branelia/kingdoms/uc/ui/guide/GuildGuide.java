/*
 * Guide step that highlights the guild button with a snapshot. On click it clicks the real button,
 * then hands over to BelowButtonGuide.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;

public final class GuildGuide extends GuideOverlay {
	private View guildButtonView;
	@Override
	protected void prepare() {
		guildButtonView = snapshotHighlight(findGuideTarget(R.id.guildBt));
	}

	@Override
	protected void clickTarget() {
		findGuideTarget(R.id.guildBt).performClick();
	}

	@Override
	protected View getTargetView() {
		return guildButtonView;
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new BelowButtonGuide();
	}

}
