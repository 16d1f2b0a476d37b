/*
 * Keeps the quest type captured at bind time, so a recycled row's new listener opens the type the
 * row now shows.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.GuildQuestTypeData;
import com.branelia.kingdoms.uc.ui.guild.GuildQuestPage;

/**
 * Opens the guild quest page filtered to the clicked type.
 */
final class GuildQuestTypeClickListener implements View.OnClickListener {

	final GuildQuestTypeAdapter adapter;
	private GuildQuestTypeData actType;
	
	public GuildQuestTypeClickListener(GuildQuestTypeAdapter adapter,GuildQuestTypeData item1) {
		this.adapter = adapter;
		this.actType = item1;
	}

	@Override
	public void onClick(View v) {
		// The type id is cast to int for setCategory, and a new GuildQuestPage is built on each
		// click.
		new GuildQuestPage().setCategory((int) actType.getId());
	}
}
