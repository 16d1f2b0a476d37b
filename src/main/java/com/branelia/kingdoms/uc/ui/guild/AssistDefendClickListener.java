/*
 * On click, opens TroopSendWindow with the fief's troop info and the page's battle, detail and
 * report, but only while the player has not yet joined this battle's report.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

final class AssistDefendClickListener
	implements android.view.View.OnClickListener
{

	final WarInfoPage page;

	AssistDefendClickListener(WarInfoPage warinfopage)
	{
		page = warinfopage;
	}

	public final void onClick(View view)
	{
		if (!page.report.hasJoined(GameState.playerData.getUserId()))
			(new TroopSendWindow()).open(GameState.fiefStatus.getTroopInfo(), page.battle, page.detail, 3, "", page.report);
	}
}
