/*
 * Holds one effect-type row's views and the record it shows, kept as the row's tag for reuse and
 * clicks.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.TextRecord;

final class EffectTypeViewHolder {
	ImageView icon;
	TextView name;
	TextView desc;
	TextView level;
	TextRecord item;
	final EffectTypeAdapter owner;

	EffectTypeViewHolder(EffectTypeAdapter effectTypeAdapter) {
		owner = effectTypeAdapter;
	}
}
