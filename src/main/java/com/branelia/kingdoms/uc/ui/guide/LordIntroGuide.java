/*
 * Guide step for the WorldScreen page that shows a centred hero tip naming the region of the
 * player's fief. It does nothing on click and leads to PowerIntroGuide.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.WorldScreen;

public final class LordIntroGuide extends GuideOverlay{

	@Override
	protected boolean canShow() {
		return (AppContext.getInstance().getCurrentPage()==null)?false:AppContext.getInstance().getCurrentPage() instanceof WorldScreen;
	}

	@Override
	protected void prepare() {
		// getFief is read when prepare runs, so the tip names the region current at that moment.
		showHeroTip(42002, "领主大人，欢迎来到领主纷争的世界！<br>你现在只有1块领地，位于"+GameState.playerData.getFief().getRegionName()+"境内；");
	}

	@Override
	protected void clickTarget() {
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new PowerIntroGuide();
	}

}
