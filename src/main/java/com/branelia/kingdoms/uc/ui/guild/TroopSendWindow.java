/*
 * Lists the troops passed to open, one row each, with a bar whose position is written straight
 * into that row's TroopInfo count. The button sends those counts to the server as one dispatch.
 * The rows' TroopInfo objects are the shared state: the bar listener in bindView writes them and
 * send() reads them. The dispatch runs in a BackgroundTask, followed by a fetch of the home fief's
 * state; on success the page goes back and an alert confirms.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.SeekBar;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.BattleReport;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.TroopInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.SoldierCount;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the manor's troops (TroopInfo rows) into a battle: type 1 main side, 3 assist, 4 support.
 * Each row names its troop kind; its bar sets the count sent. The bottom button sends the counts
 * set (none set: refused), fetches the fief's troops left and goes back.
 */
public final class TroopSendWindow extends BasePage {
	private BattleInfo battle;
	private int type;
	private String title;

	/**
	 * Stores battle, type and title before open() and before the rows are set; send() later reads
	 * battle and type, and initView needs a non-null title.
	 */
	public void open(List troops, BattleInfo battle, BattleDetail detail, int type, String title,
			BattleReport report) {
		this.battle = battle;
		this.type = type;
		this.title = title;
		open();
		adapter.setItems(troops);
		refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.setoff_troop_item;
			}

			public void bindView(final View v, Object item, int position) {
				final TroopInfo t = (TroopInfo) item;
				try {
					ViewUtil.setText(v, R.id.name, ((BuildingInfo) CacheManager.troopTable.getEntry(t.getTroopId())).getName() + " ");
				} catch (GameException e) {
					ViewUtil.setText(v, R.id.name, "#" + t.getTroopId() + " ");
				}
				ViewUtil.setText(v, R.id.count, t.getCount() + "/" + t.getMaxCount());
				SeekBar bar = v.findViewById(R.id.moveCnt);
				// The row view may be reused, so the old listener is cleared first; otherwise
				// setMax and setProgress would write into the previous row's TroopInfo.
				bar.setOnSeekBarChangeListener(null);
				// Max is set before progress because SeekBar clamps progress to its max; setting
				// them the other way round could cut a count of 40 down to an old max of 20.
				bar.setMax(t.getMaxCount());
				bar.setProgress(t.getCount());
				bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
					public void onProgressChanged(SeekBar b, int progress, boolean fromUser) {
						t.setCount(progress);
						ViewUtil.setText(v, R.id.count, progress + "/" + t.getMaxCount());
					}

					public void onStartTrackingTouch(SeekBar b) {
					}

					public void onStopTrackingTouch(SeekBar b) {
					}
				});
			}
		};
	}

	@Override
	protected void initView() {
		// An empty title falls back to the default heading.
		setTitle(title.length() == 0 ? "派遣部队" : title);
		setBottomButton("出兵", new View.OnClickListener() {
			public void onClick(View v) {
				send();
			}
		});
	}

	@Override
	protected String getEmptyText() {
		return "没有可派遣的部队";
	}

	void send() {
		final List soldiers = new ArrayList();
		int count = 0;
		for (Object o : adapter.getItems()) {
			TroopInfo t = (TroopInfo) o;
			// Rows left at 0 add no entry: counts 5, 0, 3 give two entries and a total of 8.
			if (t.getCount() > 0)
				soldiers.add(new SoldierCount().setType(t.getTroopId()).setCount(t.getCount()));
			count += t.getCount();
		}
		// With no counts set, no request is made.
		if (count == 0) {
			controller.alert("请设置出兵数量");
			return;
		}
		final int total = count;
		new BackgroundTask() {
			protected String getFailMsg() {
				return "派遣失败";
			}

			protected void work() throws GameException {
				// from the player's fief to the fief fought over
				ServerFacade.getInstance().dispatchTroops(type, battle.getFiefId(), 0, total, soldiers,
						GameState.fiefData.getId(), 0);
				ServerFacade.getInstance().getFiefState(GameState.fiefData.getId()); // the troops left
			}

			protected void onSuccess() {
				controller.handleBack();
				controller.alert("部队已出发");
			}
		}.start();
	}
}
