package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.Army;

/**
 * Starts a finish request for the quest bound to the button; each click starts a new task.
 */
final class FinishQuestClickListener implements View.OnClickListener {
	final QuestListAdapter2 adapter;
	private Army quest;
	

	public FinishQuestClickListener(QuestListAdapter2 adapter, Army quest) {
		super();
		this.adapter = adapter;
		this.quest = quest;
	}

	@Override
	public void onClick(View v) {
		new FinishQuestTask(adapter, quest).start();
	}
}
