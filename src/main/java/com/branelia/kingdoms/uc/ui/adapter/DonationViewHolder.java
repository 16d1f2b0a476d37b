/*
 * Caches the views of one donation row, so GuildDonationAdapter.getView looks them up once per
 * inflated row and gets them back from the view tag.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.uc.ui.ProgressBar;

final class DonationViewHolder {

	TextView nameView;

	TextView progressDescView;

	ProgressBar progressBar;

	Button donateButton;

	ViewGroup targetLayout;

	View completeView;
}
