/*
 * Runs after a battle info load started by WarInfoPage: it redraws the page, then shows the end
 * dialog when the report's state is an end state, and the battle log dialog otherwise.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.GameRules;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.dialog.BattleDetailDialog;
import com.branelia.kingdoms.uc.ui.dialog.BattleEndDialog;

final class ReloadCallback
	implements ActionCallback
{

	final WarInfoPage page;

	ReloadCallback(WarInfoPage warinfopage)
	{
		page = warinfopage;
	}

	@Override
	public final void onAction()
	{
		page.refresh();
		if (GameRules.isEndState(page.report.getState()))
		{
			new BattleEndDialog(page.battle.getTileId(), page.report).show();
		} 
		else
		{
			new BattleDetailDialog(page.report.getLogInfo(), page.battle.getTileId()).show();
		}
	}
}
