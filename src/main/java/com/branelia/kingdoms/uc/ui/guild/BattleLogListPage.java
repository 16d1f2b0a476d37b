package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/**
 * One of the war logs of BattleLogScreen: the cached and the ended battles that shows() keeps,
 * each row opening its WarInfoPage.
 */
abstract class BattleLogListPage extends BasePage {
	/** True for a battle this log lists; me is the player's id. */
	abstract boolean shows(BattleInfo battle, int me);

	abstract String getLogTitle();

	/** Rows this log lists after its battles (TroopLogScreen: the desertions). */
	java.util.Collection others() {
		return java.util.Collections.EMPTY_LIST;
	}

	@Override
	protected void initView() {
		setTitle(getLogTitle());
	}

	@Override
	protected String getEmptyText() {
		return "暂无记录";
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.log_item;
			}

			public void bindView(View v, Object item, int position) {
				if (item instanceof String[]) { // a desertion: when, and how many ran
					ViewUtil.setText(v, R.id.name, ((String[]) item)[0]);
					ViewUtil.setText(v, R.id.desc, ((String[]) item)[1]);
					v.setOnClickListener(null);
					return;
				}
				final BattleInfo b = (BattleInfo) item;
				ViewUtil.setText(v, R.id.name, b.getPlace() == null ? "#" + b.getTileId() : b.getPlace().getName());
				ViewUtil.setText(v, R.id.desc, "进攻 " + b.getAttackValue() + " / 防守 " + b.getDefendValue());
				v.setOnClickListener(new View.OnClickListener() {
					public void onClick(View view) {
						new WarInfoPage().setBattle(b);
					}
				});
			}
		};
	}

	@Override
	public void refresh() {
		if (content != null && GameState.battleInfoCache != null) {
			adapter.clear();
			int me = GameState.playerData.getUserId();
			java.util.List battles = new java.util.ArrayList(GameState.battleInfoCache.getBattleMap().values());
			battles.addAll(GameState.battleInfoCache.endedBattles); // a log keeps the battles that ended
			for (Object o : battles)
				if (shows((BattleInfo) o, me))
					adapter.addItem(o);
			adapter.getItems().addAll(others());
		}
		super.refresh();
	}
}
