/*
 * Handles an effect row's upgrade button by creating a donation page and passing it the row's
 * effect item.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.model.ItemInfo;

final class UpgradeClickListener implements View.OnClickListener {

	final GuildEffectAdapter adapter;

	private final ItemInfo item;

	UpgradeClickListener(GuildEffectAdapter adapter, ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		GuildDonatePage page = new GuildDonatePage();
		// One page is created per tap, and no reference to it is kept after setGuild.
		page.setGuild(item);
	}
}
