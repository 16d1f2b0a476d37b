package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one activity type row, stored in the row's tag.
 */
final class ActTypeViewHolder2 {
	View bonus;
	ImageView img;
	TextView name;
	TextView desc;
	final ActTypeAdapter2 adapter;

	ActTypeViewHolder2(ActTypeAdapter2 adapter) {
		this.adapter = adapter;
	}
}
