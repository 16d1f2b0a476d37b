/*
 * While a CityView is current, shows a hero tip and, when tapped, scrolls the main menu to the
 * tavern, then chains to TavernHintGuide, which draws the arrow over that building. Unlike
 * BattleUnlockGuide, it does not pop to the main screen first.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.ui.guild.Page;

public final class TavernUnlockGuide extends GuideOverlay {

	public static boolean isUnlocked() {
		// Same kind of check as the other unlock guides, using index 12.
		return TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 12);
	}

	@Override
	protected boolean canShow() {
		Page p = AppContext.getInstance().getCurrentPage();
		return p != null && p instanceof CityView;
	}

	@Override
	protected void prepare() {
		showHeroTip(42002, "");
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	@Override
	protected void clickTarget() {
		// Skipped when there is no main menu, which leaves the view unscrolled.
		if (gameActivity.getMainMenu() != null) {
			gameActivity.getMainMenu().scrollToBuilding(CityView.TAVERN);
		}
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new TavernHintGuide();
	}

}
