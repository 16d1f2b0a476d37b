/*
 * Pages through a guild's donation log from the server, attaches player records to each entry, and
 * filters effect donations by the cost of the donated item. setQuery or setQueryWithFilter stores
 * the query, opens the page and refreshes, which leads the list base to call loadData. Each load
 * uses the time of the last entry held as the cursor for the next server page. The entries list
 * grows across pages and supplies both that cursor and the total reported once the end is reached.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.protocol.GuildDonateLogEvent;
import com.branelia.kingdoms.uc.protocol.StaticGuildDataType;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.GuildLogResponse;
import com.branelia.kingdoms.uc.model.GuildDonateLog;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildDonateLogAdapter;
import com.branelia.kingdoms.uc.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildDonateLogView extends BaseListPage {

	private List entries = new ArrayList();
	private int guildId;
	private int type;
	/**
	 * Stays 0 when setQuery is used, and with 0 filterEvents drops every effect donation while
	 * keeping all other event types.
	 */
	private int filterMode;

	// effect donations: mode 1 keeps those whose item cost is 0, mode 2 the others
	@SuppressWarnings("unchecked")
	private List filterEvents(List items) {
		List filterItems = new ArrayList();
		if (!CollectionUtil.isEmpty(items)) {
			for (Object o : items) {
				GuildDonateLog gdl = (GuildDonateLog) o;
				if (gdl.getEventType() == GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_EFFECT) {
					try {
						// Effect entries whose item is not found in the effect cache are dropped,
						// as are those whose lookup throws.
						ItemInfo iif = (ItemInfo) CacheManager.guildEffectCache.getEntry(gdl
								.getItemId());
						if (iif != null) {
							if (filterMode == 1) {
								if (iif.getCost() == 0) {
									filterItems.add(gdl);
								}
							} else if (filterMode == 2) {
								if (iif.getCost() != 0) {
									filterItems.add(gdl);
								}
							}
						}
					} catch (GameException e) {
						e.printStackTrace();
					}
				} else {
					filterItems.add(gdl);
				}
			}
		}
		return filterItems;
	}

	public void setQuery(int guildId, int type) {
		this.guildId = guildId;
		this.type = type;
		open();
		refreshList();
	}

	public void setQueryWithFilter(int guildId, int type, int filterMode) {
		this.guildId = guildId;
		this.type = type;
		this.filterMode = filterMode;
		open();
		refreshList();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void loadData(ListData data) throws GameException {
		List entries = this.entries;
		// Time stays 0 on the first load, when no entry is held yet; later loads pass the last
		// held entry's time.
		long time = 0;
		if (entries != null && !entries.isEmpty()) {
			time = ((GuildDonateLog) entries.get(entries.size() - 1)).getTime();
		}
		GuildLogResponse rsp = ServerFacade.getInstance().getGuildLogs(
				StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG, guildId,
				time, data.getPageSize(), type);
		List filterList = filterEvents(rsp.getLogs());
		// Distinct ids from getRank are collected so loadUsers gets each id once; each filtered
		// log is then matched to its player with findUserById.
		List<Integer> userIds = new ArrayList<Integer>();
		for (Object o : filterList) {
			GuildDonateLog log = (GuildDonateLog) o;
			if (!userIds.contains(log.getRank())) {
				userIds.add(log.getRank());
			}
		}
		List players = CacheManager.userCache.loadUsers(userIds);
		for (Object o : filterList) {
			GuildDonateLog log = (GuildDonateLog) o;
			log.setPlayer(CacheManager.findUserById(log.getRank(), players));
		}
		List returnRows = filterEvents(rsp.getLogs());
		if (returnRows != null) {
			this.entries.addAll(returnRows);
		}
		// A server page shorter than the page size ends the list, so the total is what is loaded. A
		// full server page sets Integer.MAX_VALUE so another page is asked for.
		if (CollectionUtil.isEmpty(rsp.getLogs()) || rsp.getLogs().size() < data.getPageSize()) {
			data.setTotal(this.entries.size());
		} else {
			// The test counts unfiltered server logs: with page size 20, a reply of 20 logs of
			// which filtering keeps 5 still lands here.
			data.setTotal(Integer.MAX_VALUE);
		}
		data.setResult(returnRows);
	}

	@Override
	public void onResult(Object key) {

	}

	@Override
	protected void initView() {
		adapter = new GuildDonateLogAdapter();
		super.setTitle("捐献日志");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return adapter;
	}

}
