/*
 * Shows a server-fetched, paged list of one guild's log entries. setGuildId stores the id, opens
 * the page and starts the list load. loadData uses the time of the last entry loaded so far as the
 * cursor and resolves the user and target ids to user objects in one batch through userCache. It
 * then appends the page to logs and tells the list whether more pages may follow.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GuildLogEvent;
import com.branelia.kingdoms.uc.protocol.StaticGuildDataType;
import com.branelia.kingdoms.uc.model.GuildLogInfo;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.message.GuildLogResponse;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildLogAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GuildLogPage extends BaseListPage
{
    private int guildId;
    private List<GuildLogInfo> logs;
    
    public GuildLogPage() {
        this.logs = new ArrayList<GuildLogInfo>();
    }
    
    public void setGuildId(final int guildId) {
        this.guildId = guildId;
        this.open();
        this.refreshList();
    }
    
    @Override
    public void loadData(final ListData dataState) throws GameException {
        // Continue after the time of the last loaded entry
        long time = 0L;
        if (this.logs != null && !this.logs.isEmpty()) {
            time = this.logs.get(this.logs.size() - 1).getTime();
        }
        final StaticGuildDataType eventType = StaticGuildDataType.STATIC_GUILD_DATA_TYPE_GUILD_LOG;
        // The page size comes from dataState; the other arguments are the guild-log type, the
        // guild id and the time cursor.
        final GuildLogResponse guildLogMessage = ServerFacade.getInstance().getGuildLogs(eventType, this.guildId, time, dataState.getPageSize(), 0);
        final List<GuildLogInfo> guildLogEntries = guildLogMessage.getLogs();
        // Collects distinct ids for one batch lookup. Target ids are skipped for level-up,
        // quest-finish and effect-level-up events, and those entries also get no target set below.
        final List<Integer> userIds = new ArrayList<Integer>();
        for (final GuildLogInfo entry : guildLogEntries) {
            if (!userIds.contains(entry.getUserId())) {
                userIds.add(entry.getUserId());
            }
            if (!userIds.contains(entry.getTargetId()) && entry.getEvent() != GuildLogEvent.GUILD_LOG_EVENT_LEVELUP && entry.getEvent() != GuildLogEvent.GUILD_LOG_EVENT_QUEST_FINISH && entry.getEvent() != GuildLogEvent.GUILD_LOG_EVENT_EFFECT_LEVELUP) {
                userIds.add(entry.getTargetId());
            }
        }
        // Every user and target is then picked out of this single loaded list by findUserById.
        final List list = CacheManager.userCache.loadUsers(userIds);
        for (final GuildLogInfo entry : guildLogEntries) {
            entry.setUser(CacheManager.findUserById(entry.getUserId(), list));
            if (entry.getEvent() != GuildLogEvent.GUILD_LOG_EVENT_LEVELUP && entry.getEvent() != GuildLogEvent.GUILD_LOG_EVENT_QUEST_FINISH && entry.getEvent() != GuildLogEvent.GUILD_LOG_EVENT_EFFECT_LEVELUP) {
                entry.setTarget(CacheManager.findUserById(entry.getTargetId(), list));
            }
        }
        final List<GuildLogInfo> pageEntries = guildLogMessage.getLogs();
        if (pageEntries != null) {
            this.logs.addAll(pageEntries);
        }
        // A full page keeps the total open at Integer.MAX_VALUE so the list asks for more. A short
        // page fixes the total at the accumulated count: for example, 40 entries held plus 7
        // received with page size 20 gives 47.
        if (pageEntries.size() < dataState.getPageSize()) {
            dataState.setTotal(this.logs.size());
        }
        else {
            dataState.setTotal(Integer.MAX_VALUE);
        }
        dataState.setResult(pageEntries);
    }
    
    @Override
    public void onResult(final Object finishControl) {
    }
    
    @Override
    protected void initView() {
        this.adapter = new GuildLogAdapter();
        this.setTitle("\u5bb6\u65cf\u65e5\u5fd7");
    }
    
    @Override
    protected BaseItemAdapter createAdapter() {
        return this.adapter;
    }
}
