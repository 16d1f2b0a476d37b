/*
 * Drives the recruiting page from shared game state. refresh rebuilds the top-bar resource list
 * and reloads the unit list. initView creates the adapter once, filled with the same sorted units,
 * and createAdapter hands that same instance to the base page. Both load paths read every unit
 * from the cached table and sort it with ArmySortComparator before adding it.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.SoldierListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RecruitPage extends BasePage{
    
    private void sortUnits(List units) {
        // Sorts the given list in place, so callers add the reordered list directly: owned units
        // first, then the rest by id.
        Collections.sort(units, new ArmySortComparator(this));
    }

    @Override
    public final void refresh() {
        super.refresh();
        
        // resource values shown in the top bar
        List entries = new ArrayList();
        
        // Each entry pairs a numeric type code with an amount, added in this fixed order: money,
        // troop count, food, population.
        CostEntry entry = new CostEntry();
        entry.setType(1);
        entry.setAmount(GameState.playerData.getMoney());
        entries.add(entry);
        
        entry = new CostEntry();
        entry.setType(5);
        entry.setAmount(GameState.fiefData.getTroopCount());
        entries.add(entry);
        
        entry = new CostEntry();
        entry.setType(2);
        entry.setAmount(GameState.playerData.getFood());
        entries.add(entry);
        
        entry = new CostEntry();
        entry.setType(4);
        entry.setAmount(GameState.fiefStatus.getPopulation());
        entries.add(entry);
        
        
        // The resource bar is updated before the adapter check, so it still changes when the list
        // cannot be reloaded yet.
        ViewUtil.setResources(content, entries, true, GameState.playerData);
        
        
        // The adapter is only created in initView, so a refresh that arrives earlier updates the
        // resources and stops here.
        if(adapter == null) {
            return;
        }
        
        // Clearing first stops the reloaded units from being appended after the old rows.
        adapter.clear();
        List<BuildingInfo> units = CacheManager.dungeonTable.getAll();
        sortUnits(units);
        adapter.addItems(units);
        adapter.notifyDataSetChanged();        
    }
    
    @Override
    protected final void initView() {        
        adapter = new SoldierListAdapter();
        List<BuildingInfo> units = CacheManager.dungeonTable.getAll();
        sortUnits(units);
        adapter.addItems(units);
        
        super.setTitle("招募所");
        super.setHeaderLayout(R.layout.user_info_head);
    }    

    @Override
    protected final int getMaxCount() {
        return 10000;
    }
    
    @Override
    protected final BaseItemAdapter createAdapter() {
        return adapter;
    }
}
