/*
 * Shows the player's money and rmb in the header and lists entries from the bonus cache, filtered
 * by type and sorted. refresh writes both balances, calls the base refresh, then, when an adapter
 * exists, rebuilds the adapter's items from scratch. hasItems ties entries of types 1 and 9 to
 * whether GameState holds any army of the entry's army type.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingData;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.BonusItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BonusPage extends BasePage {
	@Override
	protected void initView() {
		super.setTitle("游戏奖励");
		setHeaderLayout(R.layout.bonus_top_info);
	}

	@Override
	protected View createHeaderView() {
		return new TitleButton("充    值",
				new BonusRechargeClickListener(this)).getView();
	}

	@Override
	public void refresh() {
		ViewUtil.setText(
				content,
				R.id.money,
				Integer.valueOf(GameState.playerData
						.getMoney()));
		ViewUtil.setText(
				content,
				R.id.rmb,
				Integer.valueOf(GameState.playerData
						.getRmb()));

		super.refresh();

		// Without an adapter, only the two header balances are updated.
		if (adapter == null) {
			return;
		}

		adapter.notifyDataSetChanged();
		adapter.clear();

		List list = new ArrayList();

		// Hidden entries are skipped before the type check, and types outside 1 to 9 fall to
		// default and are dropped. Example: a type 9 entry is listed only when the extra-bonus
		// flag is on and the player has an army of its army type.
		for (BuildingData bd : (List<BuildingData>) CacheManager.bonusCache.getAll()) {
			if (bd.isHidden()) {
				continue;
			}

			switch (bd.getType()) {
			case 1:
				if (hasItems(bd.getArmyType())) {
					list.add(bd);
				}
				break;
			case 2:
			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
				list.add(bd);
				break;
			case 4:
				if (!AppContext.isBonusHidden()) {
					list.add(bd);
				}
				break;
			case 9:
				if (AppContext.isExtraBonusEnabled()) {
					if (hasItems(bd.getArmyType())) {
						list.add(bd);
					}
				}
				break;
			default:
				break;
			}
		}

		// Collections.sort uses the entries' natural ordering, so BuildingData must be Comparable
		// or the sort throws ClassCastException.
		Collections.sort(list);
		adapter.setItems(list);
		adapter.notifyDataSetChanged();
	}

	private static boolean hasItems(int type) {
		return !GameState.getArmyByType(type).isEmpty();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BonusItemAdapter();
	}
}
