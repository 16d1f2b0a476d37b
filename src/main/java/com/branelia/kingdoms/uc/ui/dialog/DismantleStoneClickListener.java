package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;

final class DismantleStoneClickListener implements View.OnClickListener {

	private DismantleStoneDialog owner;
	
	DismantleStoneClickListener(DismantleStoneDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Uses the cost found by the last show. Holding exactly the cost is enough;
		// holding less opens NotEnoughCurrencyDialog and no request is sent.
		if(GameState.playerData.getCurrency() < owner.cost) {
			new NotEnoughCurrencyDialog(owner.cost).show();
		} else {
			new DismantleStoneTask(owner).start();
		}
	}

}
