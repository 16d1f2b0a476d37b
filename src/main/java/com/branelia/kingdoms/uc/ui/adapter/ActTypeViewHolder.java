package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the activity-type row's views and keeps a reference to its adapter.
 */
final class ActTypeViewHolder {
	final ActTypeAdapter adapter;

	ActTypeViewHolder(ActTypeAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView img;
	TextView name;
	TextView desc;
}
