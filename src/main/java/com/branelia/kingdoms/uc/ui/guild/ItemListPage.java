/*
 * Lists the fief's stationed troops. Each refresh wraps every enemy entry of GameState.fiefData in
 * a TroopSlot, sorts the slots with ItemOrderComparator and hands them to the adapter, which draws
 * icon, name, count and description per row. getEmptyText supplies 没有驻守部队 for an empty list.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.model.TroopSlot;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The troops stationed in the fief, one TroopSlot per unit, in unit order. */
public final class ItemListPage extends BasePage {
	@Override
	protected void initView() {
		setTitle("驻守部队");
	}

	@Override
	protected String getEmptyText() {
		return "没有驻守部队";
	}

	@Override
	public void refresh() {
		// Skipped until content exists, so a refresh before the view is built changes nothing
		// here.
		if (content != null) {
			// A new list is built on every refresh, so slots never pile up across refreshes.
			List slots = new ArrayList();
			for (Object o : GameState.fiefData.getEnemies())
				slots.add(new TroopSlot((EnemyEntry) o, false));
			Collections.sort(slots, new ItemOrderComparator(this));
			adapter.setItems(slots);
		}
		super.refresh();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.review_enemy_item;
			}

			public void bindView(View v, Object item, int position) {
				TroopSlot s = (TroopSlot) item;
				new IconBinder(s.getEntry().getIcon(), v.findViewById(R.id.icon));
				ViewUtil.setText(v, R.id.name, s.getEntry().getName());
				ViewUtil.setText(v, R.id.count, "x" + s.getArmy().getCount());
				ViewUtil.setText(v, R.id.desc, s.getEntry().getDesc());
			}
		};
	}
}
