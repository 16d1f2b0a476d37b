/*
 * Confirms decomposing one hero, then runs a background task. The task asks the server to
 * decompose the hero, drops it from the local hero list, applies the returned response to the game
 * state, returns to the main page and shows what the hero gave.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.alert.ResultTip;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseDialog;

import java.util.Collections;
import java.util.List;

/**
 * Asks before decomposing one hero; confirmed, the hero leaves the hero list and what it gave is
 * shown. Join: open -> show.
 */
public final class HeroDismissDialog extends BaseDialog {
	private final ArmyHolder hero;

	public HeroDismissDialog(ArmyHolder hero) {
		super("分解将领", 0);
		this.hero = hero;
		ViewUtil.setText(contentView, "确定分解" + hero.getName() + "吗？分解后将领将消失。");
		setButton(0, "分解", new View.OnClickListener() {
			public void onClick(View v) {
				dismiss();
				new DecomposeTask().start();
			}
		});
		setButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return new TextView(controller.getContext());
	}

	private final class DecomposeTask extends BackgroundTask {
		/**
		 * A one-element list holding the hero id as a Long, shared by the server call and the
		 * local removal so both act on the same id.
		 */
		private final List ids = Collections.singletonList(Long.valueOf(hero.getHeroId()));
		private AttrFormatter result;

		protected String getLoadingText() {
			return "分解中";
		}

		protected String getFailMsg() {
			return "分解失败";
		}

		protected void work() throws GameException {
			result = ServerFacade.getInstance().decomposeHeroes(ids);
			// Reached only when decomposeHeroes returned without throwing, so the local list keeps
			// the hero on failure.
			GameState.heroList.removeHeroes(ids);
		}

		protected void onSuccess() {
			GameState.applyResponse(result);
			gameContext.popToMain();
			new ResultTip(result).show();
		}
	}
}
