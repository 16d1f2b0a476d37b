/*
 * Turns a tap on a donation row's button into a DonateTask. It passes the option's type as the
 * mission id and its minimum level as the tier id, and the task does the server work.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.ItemOption;

final class DonateClickListener implements View.OnClickListener {

	final GuildDonationAdapter adapter;

	private ItemOption item;

	public DonateClickListener(final GuildDonationAdapter adapter, final ItemOption item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		int missionId = item.getType();
		int tierId = item.getMinLevel();
		new DonateTask(adapter, missionId, tierId).start();
	}

}
