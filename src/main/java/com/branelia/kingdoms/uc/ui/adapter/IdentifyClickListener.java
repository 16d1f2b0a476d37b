/*
 * Starts an identify task for one hero when its identify button is clicked, passing a callback
 * that redraws the owning SelectInheritAdapter when the task calls it back.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.task.IdentifyTask;
import com.branelia.kingdoms.uc.model.ArmyHolder;

final class IdentifyClickListener implements View.OnClickListener {
		
		final SelectInheritAdapter adapter;
		private final ArmyHolder item;

		IdentifyClickListener(SelectInheritAdapter adapter, ArmyHolder item) {
			this.adapter=adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			new IdentifyTask(item.getId(),new AdapterRefreshCallback(this)).start();			
		}
}
