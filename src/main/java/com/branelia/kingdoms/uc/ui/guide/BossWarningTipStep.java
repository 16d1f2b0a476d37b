/*
 * Tip step that shows a hero message over the whole overlay and takes a tap on the overlay itself.
 * clickTarget sets bit 8 (0x100) in the player's guide flags, stores the flags and sends them with
 * sendFlagUpdate. No next step follows.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

public final class BossWarningTipStep extends GuideOverlay {
	@Override
	protected void clickTarget() {
        long flag=GameState.playerData.getGuideFlags() | 0x100;
        GameState.playerData.setGuideFlags(flag);
        sendFlagUpdate(flag);	
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void prepare() {
		String p="请大人派出其他猛将出战吧！<br><br>敌军中有强力BOSS，大人请小心应对，我们后会有期！";
		showHeroTip(43017, p);
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}
}
