/*
 * On click, opens TroopSendWindow with the fief's troop info and the page's battle, detail and
 * report, with the same arguments as the defend assist handler.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

final class AssistAttackClickListener
	implements android.view.View.OnClickListener
{

	final WarInfoPage page;

	AssistAttackClickListener(WarInfoPage warinfopage)
	{
		page = warinfopage;
	}

	public final void onClick(View view)
	{
		(new TroopSendWindow()).open(GameState.fiefStatus.getTroopInfo(), page.battle, page.detail, 3, "", page.report);
	}
}
