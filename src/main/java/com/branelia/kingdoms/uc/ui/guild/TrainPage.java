/*
 * Lists idle heroes and sends the selected ones to training on a background task, with an end time
 * eight hours after the current server time. The selection list is passed to HeroDecomposeAdapter,
 * and refresh prunes it to heroes that are still idle. After success, GameState is updated from
 * the pending missions and the page refreshes.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroDecomposeAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Training idle heroes for eight hours at a training level (1 ordinary, 0 the free default): a
 * tap picks a hero, 训练 sends the picks.
 */
public final class TrainPage extends BasePage {
	static final long HOURS = 8;
	private final int level;
	private final List selected = new ArrayList();

	public TrainPage() {
		// The no-argument constructor uses level 1.
		this((byte) 1);
	}

	public TrainPage(byte level) {
		this.level = level;
	}

	@Override
	protected void initView() {
		setTitle("训练将领");
		setBottomButton("训练", new View.OnClickListener() {
			public void onClick(View v) {
				train();
			}
		});
	}

	@Override
	protected String getEmptyText() {
		return "没有空闲的将领";
	}

	@Override
	public void refresh() {
		if (content != null) {
			// Pruning before the items are set keeps a hero that has left the idle list from being
			// sent.
			selected.retainAll(GameState.heroList.getIdleHeroes()); // a pick stays while its hero is idle
			adapter.setItems(GameState.heroList.getIdleHeroes());
		}
		super.refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new HeroDecomposeAdapter(selected);
	}

	void train() {
		// With nothing picked, an alert is shown and no request is made.
		if (selected.isEmpty()) {
			controller.alert("请选择要训练的将领");
			return;
		}
		final List ids = new ArrayList();
		for (Object o : selected)
			ids.add(Long.valueOf(((ArmyHolder) o).getHeroId()));
		new BackgroundTask() {
			com.branelia.kingdoms.uc.model.Mission sync;

			protected String getFailMsg() {
				return "训练失败";
			}

			protected void work() throws GameException {
				// The end time is server millis plus 8 × 3,600,000 = 28,800,000 ms, and ids holds
				// each picked hero's id as a Long.
				ServerFacade.getInstance().trainHeroes(AppContext.getServerTimeMillis() + HOURS * 3600000L, 0, ids, level);
				sync = ServerFacade.getInstance().getPendingMissions();
			}

			protected void onSuccess() {
				GameState.applyPartialSync(sync); // the heroes as the server now has them
				controller.alert("将领开始训练");
				// Refreshing after the sync drops heroes that are no longer idle from both the
				// list and selected.
				refresh();
			}
		}.start();
	}
}
