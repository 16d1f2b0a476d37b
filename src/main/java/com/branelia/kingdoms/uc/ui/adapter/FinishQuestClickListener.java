/*
 * Click handler for a quest's finish button. Each click starts a new FinishQuestTask for the bound
 * quest and passes the adapter, so the list rebinds on success.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.Army;

final class FinishQuestClickListener implements View.OnClickListener {
	final ArmyQuestListAdapter adapter;
	private Army quest;
	

	public FinishQuestClickListener(ArmyQuestListAdapter adapter, Army quest) {
		super();
		this.adapter = adapter;
		this.quest = quest;
	}

	@Override
	public void onClick(View v) {
		new FinishQuestTask(adapter, quest).start();
	}
}
