/*
 * Sends the inlay request for the dialog's player, stone and rune, then brings the local copies up
 * to date from the reply. work keeps the reply in inlayResult and updates the player, then the
 * stone. onSuccess reads that stored reply to build the notice, so it depends on work having
 * filled it.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.UpgradeResult;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.StoneInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.guild.GemInlayPage;

final class InlayRuneTask extends BackgroundTask {
	private UpgradeResult inlayResult;
	final RuneInlayDialog owner;

	private InlayRuneTask(RuneInlayDialog runeInlayDialog) {
		owner = runeInlayDialog;
	}

	@Override
	protected final void onFail(GameException exception) {
		// The failure sound plays first, then the base class reports the error.
		SoundPlayer.play(R.raw.sfx_tips3);
		super.onFail(exception);
	}

	@Override
	protected final String getFailMsg() {
		return "镶嵌符石失败";
	}

	@Override
	protected final void work() throws GameException {
		inlayResult = ServerFacade.getInstance().inlayRune(owner.player.getId(), owner.hero.getId(), owner.rune.getId());
		owner.player.update(inlayResult.getData());
		// The player is refreshed first because the stone's new state is looked up in the
		// refreshed player.
		StoneInfo nhero = owner.player.findStone(owner.hero);
		owner.hero.update(nhero);
		GameState.applyResponse(inlayResult.getMessage()); // the rune's stack left in the bag
	}

	@Override
	protected final void onSuccess() {
		SoundPlayer.play(R.raw.sfx_tips2);
		AttrFormatter message = inlayResult.getMessage();
		message.addLine("镶嵌符石成功" + "<br><br>" + "<font size='11' color='#BF1F2E'>" + "对应数量的符石已经被扣除" + "</font>");
		owner.dismiss();
		// On the gem inlay page, handleBack runs twice before the notice appears; on other pages
		// it does not run.
		if (gameContext.getCurrentPage() instanceof GemInlayPage) {
			gameContext.handleBack();
			gameContext.handleBack();
		}
		gameContext.showAttrOpt(inlayResult.getMessage(), false, true);
	}

	@Override
	protected final String getLoadingText() {
		return "镶嵌符石";
	}

	/**
	 * Package-level entry used by the click listener; the byte argument is ignored.
	 */
	InlayRuneTask(RuneInlayDialog runeInlayDialog, byte b) {
		this(runeInlayDialog);
	}
}
