/*
 * Lists building types for construction and shows the player's balances in the header. initView
 * builds the adapter once, using the types from CacheManager.buildingTypeTable re-sorted by
 * ConstructionComparator. refresh only updates the header amounts and leaves the list as it is.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingType;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.ConstructionAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConstructionPage extends BasePage {
	@Override
	public void refresh() {
		super.refresh();

		// These are the same four balances as the building list header: type 1 money, 5 fief
		// resources, 2 rmb and 4 fief status resources.
		List<CostEntry> deltas = new ArrayList<CostEntry>();
		CostEntry ce = new CostEntry();
		ce.setType(1);
		ce.setAmount(GameState.playerData
				.getMoney());
		deltas.add(ce);
		ce = new CostEntry();
		ce.setType(5);
		ce.setAmount(GameState.fiefData
				.getResourceAmount());
		deltas.add(ce);
		ce = new CostEntry();
		ce.setType(2);
		ce.setAmount(GameState.playerData
				.getRmb());
		deltas.add(ce);
		ce = new CostEntry();
		ce.setType(4);
		ce.setAmount(GameState.fiefStatus
				.getResourceAmount());
		deltas.add(ce);

		ViewUtil.setResources(content, deltas, true,
				GameState.playerData);
	}

	@Override
	protected void initView() {
		adapter = new ConstructionAdapter();
		List<BuildingType> data = CacheManager.buildingTypeTable.getSortedTypes();
		// The sort works in place on the list returned by getSortedTypes, before that list goes to
		// the adapter.
		Collections.sort(data, new ConstructionComparator(
				this));
		adapter.setItems(data);
		super.setTitle("建造建筑");
		setHeaderLayout(R.layout.user_info_head);
	}

	@Override
	protected int getMaxCount() {
		return 10000;
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		// Returns the adapter created in initView.
		return adapter;
	}
}
