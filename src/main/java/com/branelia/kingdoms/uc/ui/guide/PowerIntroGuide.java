/*
 * Last step of the world intro, shown only on the WorldScreen page: a centred hero tip whose click
 * sets bit 4 of the player flags both locally and on the server, with no step after it.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.WorldScreen;

public final class PowerIntroGuide extends GuideOverlay{

	@Override
	protected boolean canShow() {
		return (AppContext.getInstance().getCurrentPage()==null)?false:AppContext.getInstance().getCurrentPage() instanceof WorldScreen;
	}

	@Override
	protected void prepare() {
		showHeroTip(42002, "在这里武力就是一切！<br>你可以对附近的任何领主发起战争，抢夺他们的财富，也可以吞并他们的领地，天下是你的！");
	}

	@Override
	protected void clickTarget() {
		// Bit 4 is the one WorldGateGuide.needsWorldGate tests; e.g. flags 0b0011 become 0b10011
		// in both playerData and the request.
		long flags = GameState.playerData.getFlags();
		flags |= (1<<4);
		GameState.playerData.setFlags(flags);
		sendFlagUpdate(flags);
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}

}
