/*
 * Lists the guilds of the player's country, fetched page by page from the server. initView creates
 * the adapter, sets the header title and builds a single search condition of type
 * GUILD_SEARCH_GUILD whose value is the player's country. loadData passes dataState and that
 * condition list to ServerFacade.searchGuilds. reload reopens the page and reloads the list.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GuildSearchCondition;
import com.branelia.kingdoms.uc.protocol.GuildSearchType;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildSearchAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildSearchPage extends BaseListPage
{
    private List<GuildSearchCondition> guildList;

    @Override
    public void loadData(final ListData dataState) throws GameException {
        final List guilds = ServerFacade.getInstance().searchGuilds(dataState, guildList);
        dataState.setResult(guilds);
        // A short page fixes the total at the received count plus the adapter's current count: for
        // example, 8 received with 20 already in the adapter gives 28. A full page leaves the
        // total at Integer.MAX_VALUE so paging continues.
        if (guilds.size() < dataState.getPageSize()) {
            final int count = this.adapter.getCount();
            dataState.setTotal(guilds.size() + count);
        }
        else {
            dataState.setTotal(Integer.MAX_VALUE);
        }
    }
    
    public void reload() {
        this.open();
        this.refreshList();
    }
    
    @Override
    public void onResult(final Object finishControl) {
    }
    
    @Override
    protected void initView() {
        this.adapter = new GuildSearchAdapter();
        this.setTitle("\u5df2\u6709\u5bb6\u65cf");
        this.setHeaderLayout(R.layout.list_title);
        ViewUtil.setText(this.headerView, R.id.listTitle, "\u672c\u56fd\u5df2\u6709\u5bb6\u65cf\u5217\u8868");
        // loadData depends on this list, so initView must run before any load.
        this.guildList = new ArrayList<GuildSearchCondition>();
        final GuildSearchCondition condition = new GuildSearchCondition();
        condition.setType(Integer.valueOf(GuildSearchType.GUILD_SEARCH_GUILD.getNumber()));
        condition.setValue(GameState.playerData.getCountry());
        this.guildList.add(condition);
    }
    
    @Override
    protected BaseItemAdapter createAdapter() {
        return this.adapter;
    }
}
