/*
 * Caches one action-type row's views; ActTypeAdapter.getView stores it as the row tag for reuse.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ActTypeViewHolder {
	View bonus;
	ImageView img;
	TextView name;
	TextView desc;
	final ActTypeAdapter adapter;

	ActTypeViewHolder(ActTypeAdapter adapter) {
		this.adapter = adapter;
	}
}
