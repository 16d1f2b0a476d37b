/*
 * Lists the levels of one building type and shows the player's resource amounts in the header.
 * setBuildingType stores the type before calling open, and refresh reads it directly. refresh
 * takes the type's levels from CacheManager.buildingPropTable, swaps in the fief's built level
 * where one of the same type exists, sorts with BuildingComparator and hands the list to the
 * adapter.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.model.BuildingLevelInfo;
import com.branelia.kingdoms.uc.model.BuildingType;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.BuildingAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BuildingListPage extends BasePage {
    private BuildingType buildingType;

    @Override
    protected void initView() {
        // The adapter is created here in initView, and createAdapter returns this same instance.
        adapter = new BuildingAdapter();
        setTitle("建筑列表");
        setHeaderLayout(R.layout.user_info_head);
    }

    public void setBuildingType(BuildingType buildingType) {
        this.buildingType = buildingType;
        open();
    }

    @Override
    public void refresh() {
        super.refresh();
        adapter.clear();
        List<BuildingLevel> data1 = new ArrayList<BuildingLevel>();
        List<BuildingLevelInfo> data2 = new ArrayList<BuildingLevelInfo>();
        List<BuildingLevel> data3 = CacheManager.buildingPropTable.listByType(buildingType.getType());
        // The fief's buildings are copied into data2 only when fief data exists and is non-empty.
        // Otherwise every template level is listed as it is.
        if (GameState.fiefData != null && !GameState.fiefData.getBuildings().isEmpty())
            data2.addAll(GameState.fiefData.getBuildings());

        // prefer the level already built in the fief over the template level
        for(BuildingLevel bl : data3) {
            // Levels with sort order 0 are left out of the list.
            if (bl.getSortOrder() == 0)
                continue;

            boolean found = false;
            // Only the first built entry of the same type is used; the search stops there.
            for(int i = 0; i < data2.size(); i++) {
                if (bl.isSameType(data2.get(i).getProp())) {
                    data1.add(data2.get(i).getProp());
                    found = true;
                    break;
                }
            }
            if(!found)
                data1.add(bl);
        }
        Collections.sort(data1, new BuildingComparator(this));
        adapter.setItems(data1);
        adapter.notifyDataSetChanged();

        // Balances handed to ViewUtil.setResources are type 1 for player money, type 5 for the
        // fief resource amount, type 2 for player rmb and type 4 for the fief status resource
        // amount.
        List<CostEntry> deltas = new ArrayList<CostEntry>();
        CostEntry ce = new CostEntry();
        ce.setType(1);
        ce.setAmount(GameState.playerData.getMoney());
        deltas.add(ce);
        ce = new CostEntry();
        ce.setType(5);
        ce.setAmount(GameState.fiefData.getResourceAmount());
        deltas.add(ce);
        ce = new CostEntry();
        ce.setType(2);
        ce.setAmount(GameState.playerData.getRmb());
        deltas.add(ce);
        ce = new CostEntry();
        ce.setType(4);
        ce.setAmount(GameState.fiefStatus.getResourceAmount());
        deltas.add(ce);

        ViewUtil.setResources(content, deltas, true, GameState.playerData);
    }

    @Override
    protected int getMaxCount() {
        return 10000;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return adapter;
    }
}
