/*
 * Click listener for one quest row: each tap opens, through the app context, the detail view of
 * the quest given at construction.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Army;

/** A QuestListAdapter row: opens the quest's detail. */
final class QuestItemClickListener implements View.OnClickListener {
	final QuestListAdapter adapter;
	private final Army quest;

	QuestItemClickListener(QuestListAdapter adapter, Army quest) {
		this.adapter = adapter;
		this.quest = quest;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showArmyDetail(quest);
	}
}
