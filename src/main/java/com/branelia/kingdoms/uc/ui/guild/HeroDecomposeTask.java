/*
 * Sends the hero IDs of the screen's selected heroes to the server for decomposition in a
 * background task. On success it applies the returned result, clears the selection and rebuilds
 * the screen.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

/** Decomposes the screen's selected heroes: they leave the hero list and what they give is shown. */
final class HeroDecomposeTask extends BackgroundTask {
	final HeroDecomposeScreen screen;
	AttrFormatter result;
	private final List ids = new ArrayList();

	HeroDecomposeTask(HeroDecomposeScreen screen) {
		this.screen = screen;
		// The IDs are copied when the task is built, so later changes to screen.heroes do not
		// alter what is sent.
		for (Object o : screen.heroes)
			ids.add(Long.valueOf(((ArmyHolder) o).getHeroId()));
	}

	@Override
	protected String getLoadingText() {
		return "分解中";
	}

	@Override
	protected String getFailMsg() {
		return "分解失败";
	}

	@Override
	protected void work() throws GameException {
		result = ServerFacade.getInstance().decomposeHeroes(ids);
		// The local list drops the heroes only after decomposeHeroes returns; a GameException from
		// that call skips this removal.
		GameState.heroList.removeHeroes(ids);
	}

	@Override
	protected void onSuccess() {
		GameState.applyResponse(result);
		// Cleared before onResume so the screen rebuilds with no selection left.
		screen.heroes.clear();
		screen.onResume(); // the list refilled without them
		gameContext.showMessage("分解成功", new ShowNoticeListener(this));
	}
}
