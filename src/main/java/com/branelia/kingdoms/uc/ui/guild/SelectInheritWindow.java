/*
 * Lists the idle heroes other than the given one as possible heirs. Picking one asks for
 * confirmation and then sends the inheritance on a background task. On success, the page applies
 * the server's pending missions and the inherit response to GameState, goes back, and shows the
 * heir before and after.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.HeroInfo;
import com.branelia.kingdoms.uc.ui.dialog.GrowthComparePanel;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GeneralListAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.List;

/**
 * The heroes that can take over an identified hero's growth (inheritance): a pick asks to confirm,
 * then sends it.
 */
public final class SelectInheritWindow extends BasePage {
	private ArmyHolder hero;

	public void open(ArmyHolder hero) {
		this.hero = hero;
		open();
	}

	@Override
	protected void initView() {
		setTitle("选择传承将领");
	}

	@Override
	protected String getEmptyText() {
		return "没有可以接受传承的将领";
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		GeneralListAdapter a = new GeneralListAdapter(hero) {
			protected void updateGeneral(final ArmyHolder heir) {
				controller.showDialogOpt("传承", "确认将" + hero.getName() + "的成长传承给" + heir.getName() + "?",
						new ActionCallback() {
							public void onAction() {
								inherit(heir);
							}
						}, true);
			}
		};
		// Works on a new list, so removing the giving hero does not change the list getIdleHeroes
		// returned.
		List heroes = new ArrayList(GameState.heroList.getIdleHeroes());
		heroes.remove(hero);
		a.addItems(heroes);
		return a;
	}

	void inherit(final ArmyHolder heir) {
		new BackgroundTask() {
			com.branelia.kingdoms.uc.model.Mission sync;

			AttrFormatter result;
			// The heir is snapshotted when the task is created, before the server call, so the
			// panel can compare it with the heir after the updates.
			HeroInfo before = new HeroInfo(heir);

			protected String getFailMsg() {
				return "传承失败";
			}

			protected void work() throws GameException {
				result = ServerFacade.getInstance().inheritHero(hero.getHeroId(), heir.getHeroId());
				// Pending missions are fetched in the same background work, right after the
				// inherit call succeeds.
				sync = ServerFacade.getInstance().getPendingMissions();
			}

			protected void onSuccess() {
				GameState.applyPartialSync(sync); // the heroes as the server now has them
				GameState.applyResponse(result);
				controller.handleBack();
				// The after snapshot is built only once both updates have been applied.
				new GrowthComparePanel(before, new HeroInfo(heir)).show();
			}
		}.start();
	}
}
