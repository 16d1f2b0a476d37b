/*
 * Handles a click on a hero row by passing the hero captured at construction to the owning
 * GeneralListAdapter's selectHero.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.ArmyHolder;

final class InheritSelectListener implements View.OnClickListener {
   
	final GeneralListAdapter adapter;
	private ArmyHolder item;

	public InheritSelectListener(GeneralListAdapter adapter, ArmyHolder item) {
		this.adapter=adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		adapter.selectHero(item);
	}
}
