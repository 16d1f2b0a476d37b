/*
 * Shows a hero tip and, on tap, returns to the main screen and scrolls it to the barracks, then
 * chains to BarracksHintGuide.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.ui.guild.CityView;

public final class BattleUnlockGuide extends GuideOverlay {

	public static boolean isUnlocked() {
		// A static check, usable without an instance, that passes the guide flags and index 11 to
		// TextUtil2.isBitSet.
		return TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 11);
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
		gameActivity.popToMain();
		if (gameActivity.getMainMenu() != null) {
			gameActivity.getMainMenu().scrollToBuilding(CityView.BARRACKS);
		}
	}

	@Override
	protected GuideOverlay nextGuide() {
		return new BarracksHintGuide();
	}

}
