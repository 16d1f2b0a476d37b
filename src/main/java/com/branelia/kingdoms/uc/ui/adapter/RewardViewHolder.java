/*
 * Groups a reward row's text views, layout and button, so they are looked up once per inflated
 * row.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class RewardViewHolder {

	TextView progressView;

	ViewGroup rewardLayout;

	Button actionButton;

	TextView nameView;

	TextView descView;

	TextView valueView;
}
