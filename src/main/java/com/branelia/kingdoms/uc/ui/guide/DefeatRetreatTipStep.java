/*
 * Tip step shown on the city page whose tap opens the general recruit dialog. shouldShow decides
 * whether it is due from battleResult and the player stat count, and bit 9 of the guide flags
 * marks it as done.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.invoker.GuideFlagInvoker;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.dialog.GeneralRecruitDialog;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class DefeatRetreatTipStep extends GuideOverlay {
	@Override
	protected boolean canShow() {
		if (AppContext.getInstance().getCurrentPage() == null)
			return false;
		return AppContext.getInstance().getCurrentPage() instanceof CityView;
	}

	public static boolean shouldShow() {
		// Only a battleResult of -1 lets the step through; GuideManager.showNextGuide sets
		// battleResult to 0 at the end of each pass.
		if (AppContext.battleResult != -1) {
			return false;
		}

		if (GameState.getPlayerStats().getCount() <= 0)
			return false;

		// Example: a count of 1 shows the tip; a count of 3 with bit 9 clear sets bit 9 (value
		// 512), sends it through GuideFlagInvoker and returns false.
		if (GameState.getPlayerStats().getCount() < 2) {
			return true;
		} else {
			if (isStepDone())
				return false;

			// from the second time on the step is marked done without being shown
			long flags = GameState.playerData.getGuideFlags();
			flags |= 1 << 9;
			GameState.playerData.setGuideFlags(flags);
            new GuideFlagInvoker(flags).start();
			return false;
		}
	}

	@Override
	protected void clickTarget() {
		new GeneralRecruitDialog().show();
	}

	@Override
	protected View getTargetView() {
		return rootLayout;
	}

	public static boolean isStepDone() {
		return TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 9);
	}

	@Override
	protected void prepare() {
		final String p = "呜呜呜~大人，敌军好强，奴家战败了！<br>常山赵子龙身怀绝技，实力远在我之上，将他招致麾下我们一定能取胜！";
		showHeroTip(43017, p);
	}

	@Override
	protected GuideOverlay nextGuide() {
		return null;
	}
}
