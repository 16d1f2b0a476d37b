/*
 * Quest row click handler: each tap builds a new GuildQuestDetailPage and hands it the quest
 * captured when the row was bound.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.ui.guild.GuildQuestDetailPage;

final class QuestClickListener implements View.OnClickListener {

	final GuildQuestAdapter adapter;
	private GuildMissionList quest;

	public QuestClickListener(GuildQuestAdapter adapter, GuildMissionList quest) {
		this.adapter = adapter;
		this.quest = quest;
	}

	@Override
	public void onClick(View v) {
		new GuildQuestDetailPage().setQuest(quest);
	}
}
