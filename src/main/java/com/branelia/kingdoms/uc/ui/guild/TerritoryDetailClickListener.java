package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

/** 领地详情: shows the battle's territory on the map. */
final class TerritoryDetailClickListener implements View.OnClickListener {
	final WarInfoPage page;

	TerritoryDetailClickListener(WarInfoPage page) {
		this.page = page;
	}

	public void onClick(View view) {
		page.controller.refreshMap(page.battle.getTileId());
	}
}
