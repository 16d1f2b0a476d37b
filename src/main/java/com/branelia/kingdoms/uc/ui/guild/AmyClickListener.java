/*
 * Built for each troop grid of the combat field. A click joins the troop's description with each
 * buff line and shows the result as a dialog titled with the troop's name, through the field
 * view's controller.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.EffectSource;

import java.util.List;

/** A troop grid of the battle: its name and description, then the hero's horse buffs. */
final class AmyClickListener implements View.OnClickListener {
	final CombatFieldView view;
	private final BuildingInfo troop;
	private final EffectSource hero;
	private final List buffDescs;

	AmyClickListener(CombatFieldView view, BuildingInfo troop, EffectSource hero, List buffDescs) {
		this.view = view;
		this.troop = troop;
		this.hero = hero;
		this.buffDescs = buffDescs;
	}

	@Override
	public void onClick(View v) {
		StringBuilder sb = new StringBuilder(troop.getDesc() == null ? "" : troop.getDesc());
		// Buff lines are added only when both the hero and the list are present; a null
		// description starts the text empty.
		if (hero != null && buffDescs != null)
			for (Object d : buffDescs)
				sb.append("<br/>").append(d);
		view.controller.showDialog(troop.getName(), sb.toString(), null);
	}
}
