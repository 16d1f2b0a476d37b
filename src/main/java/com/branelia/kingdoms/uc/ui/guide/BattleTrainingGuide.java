/*
 * While a CityView is current, highlights the action button. When it is tapped, the guide runs the
 * activity's action-button handler, records bit 1 in the player's guide flags and ends the chain.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.guild.CityView;

public final class BattleTrainingGuide extends GuideOverlay {
	private View actButton;

	@Override
	protected boolean canShow() {
		if (AppContext.getInstance().getCurrentPage() == null) {
			return false;
		}
		return AppContext.getInstance().getCurrentPage() instanceof CityView;
	}

	@Override
	protected void prepare() {
		actButton = snapshotHighlight(findGuideTarget(R.id.actBt));
		postTip(actButton, 3, "点击挑战副本");

	}

	@Override
	protected View getTargetView() {
		return actButton;
	}

	@Override
	protected void clickTarget() {
		gameActivity.onActButtonClick();

        // set bit 1 of the guide flags and report the new value
        long flag = GameState.playerData.getGuideFlags() | 2;
        GameState.playerData.setGuideFlags(flag);
        // Because the bit is OR-ed in, repeating this step changes nothing: flags 5 become 7, and
        // 7 stays 7. The value stored locally is the same one that gets sent.
        sendFlagUpdate(flag);
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}
}
