/*
 * Pages through the member list of the player's own guild. setGuild rejects other guilds;
 * otherwise it stores the guild, opens the page and refreshes the list. initView builds the
 * adapter and takes the member id list. loadData serves one page of that list by loading the
 * users, sorting them with MemberComparator and restoring the id order. refresh reconciles adapter
 * rows with the guild's current membership, bans and pending entries.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.data.UserCache;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildPropData;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildMemberAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BaseListPage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MemberListPage extends BaseListPage {

	private CityData guild;
	
	private List members;

	/**
	 * Example: with 25 members, start 20 and page size 10, end 30 is clamped to 25 and rows 20 to
	 * 24 are loaded. Start 30 gives end 25, so start exceeds end and an empty page is returned
	 * with total 25.
	 */
	public void loadData(ListData data) throws GameException {
		int start = data.getStart();
		int end = start + data.getPageSize();
		if (end > members.size())
			end = members.size();
		if (start > end) {
			data.setResult(new ArrayList());
			data.setTotal(members.size());
		} else {
			List ids = members.subList(start, end);
			List list = CacheManager.loadUsers(ids);
			Collections.sort(list, new MemberComparator(this));
			data.setResult(UserCache.filterUsersByListOrder(ids, list));
			data.setTotal(members.size());
		}
	}

	public void setGuild(CityData guild) {
		// Only the player's own guild is accepted; any other shows an alert and the page does not
		// open.
		if (GameState.guildState.getGuildId() != guild.getId()) {
			controller.alert("你不是该家族成员,不能查看成员列表");
		} else {
			this.guild = guild;
			open();
			refreshList();
		}
	}

	public void onResult(Object t) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void refresh() {
		if (adapter != null && countView != null) {
			// Iterates over a copy so removing rows from the adapter does not disturb the loop.
			List items = new ArrayList();
			items.addAll(adapter.getItems());
			List pendings = new ArrayList();
			ArmyInfo curUser = null;
			for (int i = 0; i < items.size(); i++) {
				ArmyInfo user = (ArmyInfo) items.get(i);
				if (!guild.getMembers().contains(user.getId())) {
					adapter.remove(user);
					countView.setCount(countView.getCount() - 1);
				}
				// Banned rows are removed and held back, and only the last one seen is re-added at
				// the end.
				if (guild.isBanned(user.getId())) {
					adapter.remove(user);
					curUser = user;
					continue;
				}
				// Pending rows are removed and re-added together after the loop, which moves them
				// to the end.
				if (guild.isPending(user.getId())) {
					adapter.remove(user);
					pendings.add(user);
				}
			}
			if (!pendings.isEmpty())
				adapter.addItems(pendings);
			if (curUser != null)
				adapter.addItem(curUser);
			// The count is reset to the final row count, replacing the per-row decrements above,
			// and the maximum is set to the guild's member total.
			countView.setCount(adapter.getItems().size());
			countView.setMax(guild.getMembers().size());
		}
		try{
			// The title shows current and maximum member counts; a failed config lookup is logged
			// and leaves the title unchanged.
			GuildPropData gpd=CacheManager.guildPropConfig.getByLevel(guild.getInfo().getGuildId());
			if(gpd!=null){
				ViewUtil.setText((View) topView, R.id.listTitle, (Object) ("现有"+guild.getMembers().size()+"名成员 （最多"+gpd.getMaxMembers()+"名）"));
			}
		}catch(GameException e){
			e.printStackTrace();
		}
		super.refresh();
	}

	@Override
	public void initView() {
		adapter = new GuildMemberAdapter(guild);
		super.setTitle("现有成员");
		setTopLayout(R.layout.list_title);
		// Must run before loadData, which indexes into this list.
		members = guild.getMemberList();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		return adapter;
	}

}
