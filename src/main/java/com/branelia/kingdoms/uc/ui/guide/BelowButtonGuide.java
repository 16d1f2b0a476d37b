/*
 * Guide step that highlights the below button with a snapshot. On click it unlocks flag 14 in
 * GameState before forwarding the click to the real button, and it ends the chain.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;

public final class BelowButtonGuide extends GuideOverlay{

	private View belowTipView;
	private View belowButton;
	@Override
	protected void prepare() {
		belowButton = findGuideTarget(R.id.belowBtn);
		belowTipView = snapshotHighlight(belowButton);
	}

	@Override
	protected void clickTarget() {
		GameState.unlockFlag(14);
		belowButton.performClick();
	}

	@Override
	protected View getTargetView() {
		return belowTipView;
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}

}
