package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.FiefUtil;

/** A searched fief's row: shows the fief on the map, then runs the adapter's callback. */
final class FiefClickListener implements View.OnClickListener {
	final SearchFiefAdapter adapter;
	private final long fiefId;

	FiefClickListener(SearchFiefAdapter adapter, long fiefId) {
		this.adapter = adapter;
		this.fiefId = fiefId;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().refreshMap(FiefUtil.toTileId(fiefId));
		if (adapter.fief != null)
			adapter.fief.onAction();
	}
}
