/*
 * Click handler for a mission's donate button. Each click starts a new MissionDonateTask for the
 * bound mission through its adapter, and a null mission makes the click do nothing.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.GuildMission;

final class DonationClickListener implements View.OnClickListener {
	final MissionDonationAdapter adapter;
	private GuildMission mission;

	public DonationClickListener(MissionDonationAdapter adapter, GuildMission mission) {
		super();
		this.adapter = adapter;
		this.mission = mission;
	}

	@Override
	public void onClick(View v) {
		if (mission != null) {
			new MissionDonateTask(adapter, mission).start();
		}
	}

}
