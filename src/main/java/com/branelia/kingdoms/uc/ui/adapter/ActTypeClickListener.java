/*
 * Row click handler that opens an action type through the app context, wrapping only the type's id
 * in a new ActTypeItem on each tap.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ActType;
import com.branelia.kingdoms.uc.model.ActTypeItem;

final class ActTypeClickListener implements View.OnClickListener {
	final ActTypeAdapter adapter;
	private ActType actType;

	public ActTypeClickListener(ActTypeAdapter adapter, ActType actType) {
		super();
		this.adapter = adapter;
		this.actType = actType;
	}

	@Override
	public void onClick(View v) {
		AppContext.getInstance().showActType(new ActTypeItem(actType.getId()));
	}

}
