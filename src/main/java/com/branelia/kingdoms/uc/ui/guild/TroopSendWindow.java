package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.BattleReport;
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
 * The bottom button sends them all and goes back.
 */
public final class TroopSendWindow extends BasePage {
	private BattleInfo battle;
	private int type;
	private String title;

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

			public void bindView(View v, Object item, int position) {
				TroopInfo t = (TroopInfo) item;
				ViewUtil.setText(v, R.id.name, "#" + t.getTroopId());
				ViewUtil.setText(v, R.id.count, t.getCount() + "/" + t.getMaxCount());
			}
		};
	}

	@Override
	protected void initView() {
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
			soldiers.add(new SoldierCount().setType(t.getTroopId()).setCount(t.getMaxCount()));
			count += t.getMaxCount();
		}
		if (count == 0) {
			controller.alert("没有可派遣的部队");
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
			}

			protected void onSuccess() {
				controller.handleBack();
				controller.alert("部队已出发");
			}
		}.start();
	}
}
