/*
 * Caches one guild_donation_item row's child views, including the reward container that
 * bindMissionRewards refills on every bind.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.uc.ui.ProgressBar;

final class MissionDonationViewHolder {
	TextView name;
	TextView progressDesc;
	ProgressBar progressBar;
	Button btn;
	ViewGroup targetLayout;
	View hasComplete;
}
