/*
 * Finishes a quest through FinishQuestInvoker. On success it runs the base handling first, then
 * calls notifyDataSetChanged so every row rebinds.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.invoker.FinishQuestInvoker;
import com.branelia.kingdoms.uc.model.Army;

final class FinishQuestTask extends FinishQuestInvoker {
	final ArmyQuestListAdapter adapter;

	public FinishQuestTask(ArmyQuestListAdapter adapter, Army quest) {
		super(quest);
		this.adapter = adapter;
	}

	@Override
	protected void onSuccess() {
		super.onSuccess();
		adapter.notifyDataSetChanged();
	}

}
