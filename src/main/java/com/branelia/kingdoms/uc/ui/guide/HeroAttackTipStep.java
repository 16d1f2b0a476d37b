/*
 * Tip step that shows a hero message over the whole overlay and takes a tap on the overlay itself.
 * clickTarget sets bit 6 (0x40) in the player's guide flags, stores the flags and sends them with
 * sendFlagUpdate. No next step follows.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

public final class HeroAttackTipStep extends GuideOverlay {
	@Override
	protected void clickTarget() {
        long flag=GameState.playerData.getGuideFlags() | 0x40;
        GameState.playerData.setGuideFlags(flag);
        sendFlagUpdate(flag);
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void prepare() {
		String p = "看我披挂上阵，杀退敌人！<br>让你的将领们好好休息吧，看看我和侍女们如何虐翻敌军！";
		showHeroTip(43017, p);
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}
}
