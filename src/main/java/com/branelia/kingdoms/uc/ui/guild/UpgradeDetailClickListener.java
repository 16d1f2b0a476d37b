package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.model.ItemInfo;

/** An effect row that can be raised: opens the effect's upgrade page with its conditions. */
final class UpgradeDetailClickListener implements View.OnClickListener {
	final GuildEffectAdapter adapter;
	private final ItemInfo item;

	UpgradeDetailClickListener(GuildEffectAdapter adapter, ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		new GuildUpgradePage().setUpgrade(item);
	}
}
