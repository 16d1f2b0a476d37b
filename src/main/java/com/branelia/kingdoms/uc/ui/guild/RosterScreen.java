/*
 * Lists the battles of one activity type. setRoster stores the type and opens the page, and
 * createAdapter seeds a RosterAdapter from the battle cache. refresh reloads that list on a 60000
 * interval and clears the adapter first so battles are not added twice.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ActTypeItem;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;

public final class RosterScreen extends BasePage {

    /**
     * Must be set through setRoster before opening, since createAdapter and refresh dereference
     * it.
     */
    private ActTypeItem roster;

    public void setRoster(ActTypeItem roster) {
        this.roster = roster;
        open();
    }

    @Override
    public void refresh() {
        adapter.clear();
        adapter.addItems(GameState.battleInfoCache.getBattles(roster.getType()));
        adapter.notifyDataSetChanged();
        super.refresh();
    }

    @Override
    protected void initView() {
        super.setTitle("战役列表");
    }

    @Override
    protected int getRefreshInterval() {
        return 60000;
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        RosterAdapter adapter = new RosterAdapter(this);
        adapter.addItems(GameState.battleInfoCache.getBattles(roster.getType()));
        return adapter;
    }

}
