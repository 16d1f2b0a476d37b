/*
 * Runnable posted to the UI handler that shows a LevelUpDialog for the given level.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.ui.dialog.LevelUpDialog;

final class LevelUpDialogTask implements Runnable
{
	private final int newLevel;

	LevelUpDialogTask(int newLevel)
	{
		this.newLevel = newLevel;
	}

	@Override
	public void run()
	{
		new LevelUpDialog(newLevel).show();

	}
}
