package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.data.ArmyOwner;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.task.ActionCallback;

/** Confirms paying to view a hidden troop: the row shows the troop from now on. */
final class ConfirmClickListener implements ActionCallback {
	final ViewTroopClickListener outer;
	private final EnemyEntry entry;
	private final ArmyOwner owner;

	ConfirmClickListener(ViewTroopClickListener outer, EnemyEntry entry, ArmyOwner owner) {
		this.outer = outer;
		this.entry = entry;
		this.owner = owner;
	}

	@Override
	public void onAction() {
		outer.outer.revealed.add(entry);
		outer.outer.notifyDataSetChanged();
	}
}
