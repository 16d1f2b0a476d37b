/*
 * Upgrades the dialog's stone with the same inlayRune server request that inlaying uses, and
 * refreshes the player and the stone. It then points the dialog's rune at the entry for the
 * following level. onSuccess reads the reply that work stored to show the result notice.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.UpgradeResult;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.task.BackgroundTask;

final class UpgradeRuneTask extends BackgroundTask {
	private UpgradeResult upgradeResult;
	final RuneInlayDialog owner;

	private UpgradeRuneTask(RuneInlayDialog runeInlayDialog) {
		owner = runeInlayDialog;
	}

	@Override
	protected final String getLoadingText() {
		return "升级技能";
	}

	@Override
	protected final String getFailMsg() {
		return "升级失败";
	}

	@Override
	protected final void work() throws GameException {
		upgradeResult = ServerFacade.getInstance().inlayRune(owner.player.getId(), owner.hero.getId(), owner.rune.getId());
		owner.player.update(upgradeResult.getData());
		StoneInfo nhero = owner.player.findStone(owner.hero);
		owner.hero.update(nhero);
		// If the refreshed skill has no successor in the skill cache, rune is cleared; otherwise
		// it becomes the embedded-table entry with the successor's id.
		Skill nSkill = owner.hero.getSkill();
		Skill nnSkill = CacheManager.skillCache.getNextSkill(nSkill);
		if (nnSkill == null) {
			// A null rune makes the weight checks in the listeners and in show skip.
			owner.rune = null;
		} else {
			owner.rune = CacheManager.heroRuneEmbeddedTable.findById(nnSkill.getId());
		}
	}

	@Override
	protected final void onSuccess() {
		// The dialog is dismissed and not shown again here; the notice follows.
		owner.dismiss();
		AttrFormatter message = upgradeResult.getMessage();
		message.addLine("符石升级成功" + "<br><br>" + "<font size='11' color='#BF1F2E'>" + "对应数量的符石已经被扣除" + "</font>");
		SoundPlayer.play(R.raw.sfx_tips2);
		gameContext.showAttrOpt(upgradeResult.getMessage(), false, true);
	}

	/**
	 * Package-level entry used by the click listener; the byte argument is ignored.
	 */
	UpgradeRuneTask(RuneInlayDialog runeInlayDialog, byte b) {
		this(runeInlayDialog);
	}
}
