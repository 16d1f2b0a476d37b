/*
 * Tip step that shows a hero message over the whole overlay and takes a tap on the overlay itself.
 * clickTarget sets bit 7 (0x80) in the player's guide flags, stores the flags and sends them with
 * sendFlagUpdate. No next step follows.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

public final class CaptureCounterTipStep extends GuideOverlay {
	@Override
	protected void clickTarget() {
        long flag=GameState.playerData.getGuideFlags() | 0x80;
        GameState.playerData.setGuideFlags(flag);
        sendFlagUpdate(flag);		
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void prepare() {
		String p = "趁敌军立足不稳，快派月骑出战！<br>据说月骑无比骁勇，让敌人来试试雇佣军的厉害吧！";
		showHeroTip(43017, p);
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}
}
