package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one SearchFiefAdapter row. */
final class FiefViewHolder {
	ImageView iconView;
	TextView scaleNameView;
	TextView nameView;
	TextView lordView;
	TextView troopView;
	ImageView fiefStateView;
}
