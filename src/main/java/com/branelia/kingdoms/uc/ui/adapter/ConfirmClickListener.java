package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.ArmyOwner;
import com.branelia.kingdoms.uc.model.EnemyEntry;

/** Confirms paying to view a hidden troop: the row shows the troop from now on. */
final class ConfirmClickListener implements View.OnClickListener {
	final ViewTroopClickListener outer;
	private final EnemyEntry entry;
	private final ArmyOwner owner;

	ConfirmClickListener(ViewTroopClickListener outer, EnemyEntry entry, ArmyOwner owner) {
		this.outer = outer;
		this.entry = entry;
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		outer.outer.revealed.add(entry);
		outer.outer.notifyDataSetChanged();
	}
}
