/*
 * Shows at most one guide per call to showNextGuide, trying candidates in a fixed order:
 * HeroGuildStep, WorldGateGuide, ArmyDefeatGuide, GeneralRecruitGuide, DefeatRetreatTipStep,
 * BattleUnlockGuide, the two tavern guides, then CityHintGuide. A candidate is tried only when no
 * earlier one was shown and the shared guideWindow view is not visible. Several candidates write
 * their guide-flag bit and send it with GuideFlagInvoker as soon as they are shown.
 * clearGuideWindow empties and hides that window.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.invoker.GuideFlagInvoker;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuideManager {
	public static boolean showNextGuide() {
		boolean retVal = false;

		if (!HeroGuildStep.isHeroIntroDone() && !isGuideWindowShown()) {
			new HeroGuildStep().show();
			retVal = true;
		}

		if (!retVal && !WorldGateGuide.needsWorldGate()
				&& !isGuideWindowShown()) {
			// Reached when needsWorldGate returns false; the guide also needs player level 10 or
			// more and an open fief.
			boolean show = GameState.playerData.getLevel() >= 10
					&& GameState.fiefData.isOpen();
			if (show) {
				new WorldGateGuide().show();
				retVal = true;
			}
		}

		if (!retVal && !ArmyDefeatGuide.isArmyDefeatDone()
				&& !isGuideWindowShown()) {
			if (ArmyDefeatGuide.needsArmyDefeat()) {
				new ArmyDefeatGuide().show();
				retVal = true;
			}
		}

		if (!retVal && !GeneralRecruitGuide.isGeneralRecruitDone()
				&& !isGuideWindowShown()) {
			if (GeneralRecruitGuide.needsGeneralRecruit()) {
				new GeneralRecruitGuide().show();
				retVal = true;
			}
		}

		if (!retVal && !DefeatRetreatTipStep.isStepDone()
				&& !isGuideWindowShown()) {
			if (DefeatRetreatTipStep.shouldShow()) {
				new DefeatRetreatTipStep().show();
				retVal = true;
			}
		}

		// The barracks guide comes once the hero intro is done; like the tavern guides below, its
		// bit (11) is stored when it is shown, and the tavern guides wait for it.
		if (!retVal && !BattleUnlockGuide.isUnlocked() && HeroGuildStep.isHeroIntroDone()
				&& !isGuideWindowShown()) {
			new BattleUnlockGuide().show();
			long p = GameState.playerData.getGuideFlags() | (1 << 11);
			GameState.playerData.setGuideFlags(p);
			new GuideFlagInvoker(p).start();
			retVal = true;
		}

		if (!retVal && !TavernUnlockGuide.isUnlocked()
				&& !isGuideWindowShown()) {
			// Needs BattleUnlockGuide.isUnlocked and bit 62 of the flags clear; the bit stored
			// below, 1 << 12, is 4096.
			boolean show = BattleUnlockGuide.isUnlocked()
					&& !TavernUnlockGuide.isUnlocked()
					&& !TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 62);
			if (show) {
				new TavernUnlockGuide().show();
				long p = GameState.playerData.getGuideFlags();
				p |= 1 << 12;
				GameState.playerData.setGuideFlags(p);
                new GuideFlagInvoker(p).start();
				retVal = true;
			}
		}

		if (!retVal && !TavernUnlockHintGuide.isUnlocked()
				&& !isGuideWindowShown()) {
			// Runs only after both the battle and tavern unlock guides report unlocked, and stores
			// bit 13 (8192) when shown.
			boolean show = BattleUnlockGuide.isUnlocked()
					&& TavernUnlockGuide.isUnlocked()
					&& !TavernUnlockHintGuide.isUnlocked();
			if (show) {
				new TavernUnlockHintGuide().show();
				long p = GameState.playerData.getGuideFlags();
				p |= 1 << 13;
				GameState.playerData.setGuideFlags(p);
                new GuideFlagInvoker(p).start();
				retVal = true;
			}			
		}

		if (!retVal) {
			// Bit 4 of the guide flags and GameState.isFeatureUnlocked together gate the city
			// hint.
			if (!isGuideWindowShown()
					&& TextUtil2.isBitSet(GameState.playerData.getGuideFlags(),
							4)) {
				if (GameState.isFeatureUnlocked()) {
					new CityHintGuide().show();
					retVal = true;
				}
			}
		}

		// Reset on every call, shown or not, so DefeatRetreatTipStep.shouldShow, which needs
		// battleResult -1, passes only when the caller has set that value again since the previous
		// call.
		AppContext.battleResult = 0;
		AppContext.battleResultType = 0;
		return retVal;
	}

	public static void clearGuideWindow() {
		// Acts only when the window is visible; the background goes back to ARGB 0x77000000, a
		// translucent black, before the window is hidden.
		ViewGroup window = (ViewGroup) AppContext.getInstance().findViewById(
				R.id.guideWindow);
		if (!ViewUtil.isVisible(window))
			return;

		if (window.getChildCount() > 0)
			window.removeAllViews();

		window.setBackgroundColor(0x77000000);
		ViewUtil.hide(window);
	}

	/**
	 * Visibility as reported by ViewUtil.isVisible; every branch of showNextGuide checks it again.
	 */
	private static boolean isGuideWindowShown() {
		ViewGroup window = (ViewGroup) AppContext.getInstance().findViewById(
				R.id.guideWindow);
		return ViewUtil.isVisible(window);
	}
}
