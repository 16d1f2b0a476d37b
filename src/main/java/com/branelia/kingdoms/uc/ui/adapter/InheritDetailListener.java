/*
 * Opens the SelectInheritWindow for the hero bound to a row; SelectInheritAdapter attaches it to
 * the whole row only once that hero is identified.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.ui.guild.SelectInheritWindow;

final class InheritDetailListener implements View.OnClickListener {
		
		final SelectInheritAdapter adapter;
		private final ArmyHolder item;

		InheritDetailListener(SelectInheritAdapter adapter, ArmyHolder item) {
			this.adapter=adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			new SelectInheritWindow().open(item);			
		}
}
