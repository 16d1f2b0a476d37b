package com.branelia.kingdoms.uc.ui.guild;

import android.widget.Button;
import android.widget.LinearLayout;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BaseReward;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildJoinAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

import java.util.List;

/**
 * An elder's guild management (管理申请; the leader's 家族管理 offers it too): the requests to join,
 * apply for the guild's current quest, open the guild's settings, or invite a player by ID.
 */
public final class GuildQuestHost extends BasePage {
	CityData guildInfo;
	GuildMissionList quest;

	public void open(CityData guild) {
		guildInfo = guild;
		List quests = guild.getGuild() == null ? null : guild.getGuild().getQuests(0);
		quest = quests == null || quests.isEmpty() ? null : (GuildMissionList) quests.get(0);
		// the guild as reloaded when a change asked for it; the requests to join name their players,
		// looked up before the list shows them
		new BackgroundTask() {
			protected void work() throws GameException {
				guildInfo = GameState.guildState.loadGuildInfo();
				for (Object o : guildInfo.getTitles())
					((BaseReward) o).setData(CacheManager.userCache.getUser(((BaseReward) o).getId()));
			}

			protected void onSuccess() {
				if (adapter != null)
					adapter.setItems(guildInfo.getTitles());
				open();
			}
		}.start();
	}

	/** The requests to join (GuildJoinAdapter: a tap answers one). */
	@Override
	protected BaseItemAdapter createAdapter() {
		GuildJoinAdapter a = new GuildJoinAdapter(guildInfo);
		a.setItems(guildInfo.getTitles());
		return a;
	}

	/**
	 * An answered request (JoinRequestTask takes the reply's guild) leaves the list; after a change
	 * that asked for a reload (an invitation sent or cancelled) the list is the reloaded guild's.
	 */
	@Override
	public void refresh() {
		if (GameState.guildState.isNeedRefresh()) {
			open(guildInfo);
			return;
		}
		java.util.Set<Integer> left = new java.util.HashSet<Integer>();
		for (Object o : guildInfo.getTitles())
			left.add(((BaseReward) o).getId());
		if (adapter != null)
			for (java.util.Iterator<?> i = adapter.getItems().iterator(); i.hasNext();)
				if (!left.contains(((BaseReward) i.next()).getId()))
					i.remove();
		super.refresh();
	}

	@Override
	protected void initView() {
		setTitle("家族管理");
		LinearLayout bar = new LinearLayout(context);
		Button apply = new Button(context);
		apply.setText("申请任务");
		apply.setOnClickListener(new ApplyClickListener(this));
		apply.setEnabled(quest != null);
		bar.addView(apply);
		Button detail = new Button(context);
		detail.setText("家族设置");
		detail.setOnClickListener(new DetailClickListener(this));
		bar.addView(detail);
		// the list answers requests and invitations: a new invitation starts here
		Button invite = new Button(context);
		invite.setText("邀请玩家");
		invite.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(android.view.View v) {
				new com.branelia.kingdoms.uc.ui.dialog.InviteByIdDialog(guildInfo, null).show();
			}
		});
		bar.addView(invite);
		contentView.addView(bar);
	}
}
