package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class RefreshClickListener
	implements android.view.View.OnClickListener
{

	final WarInfoPage page;

	RefreshClickListener(WarInfoPage warinfopage)
	{
		page = warinfopage;
	}

	/**
	 * Reloads the whole battle via BattleLoadTask rather than only redrawing.
	 */
	public final void onClick(View view)
	{
		new BattleLoadTask(page, (byte)0).start();
	}
}
