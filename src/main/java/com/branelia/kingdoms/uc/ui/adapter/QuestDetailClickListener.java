/*
 * Row click handler for the quest list. It asks AppContext to show the army detail for the quest
 * bound when the row was last rebound.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Army;

final class QuestDetailClickListener implements View.OnClickListener {
	final ArmyQuestListAdapter adapter;
	private Army quest;
	

	public QuestDetailClickListener(ArmyQuestListAdapter adapter, Army quest) {
		super();
		this.adapter = adapter;
		this.quest = quest;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showArmyDetail(quest);
	}

}
