package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.invoker.FinishQuestInvoker;
import com.branelia.kingdoms.uc.model.Army;

/** The 兑换 button of a QuestListAdapter row: finishes the quest, then redraws the list. */
final class ItemOpenTask extends FinishQuestInvoker {
	final QuestListAdapter adapter;

	ItemOpenTask(QuestListAdapter adapter, Army quest) {
		super(quest);
		this.adapter = adapter;
	}

	@Override
	protected void onSuccess() {
		super.onSuccess();
		adapter.notifyDataSetChanged();
	}
}
