/*
 * When an action completes, asks the adapter held by the given identify listener to redraw all of
 * its rows.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import com.branelia.kingdoms.uc.task.ActionCallback;

final class AdapterRefreshCallback implements ActionCallback {

	final IdentifyClickListener listener;
	
	AdapterRefreshCallback(IdentifyClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAction() {
		listener.adapter.notifyDataSetChanged();
	}

}
