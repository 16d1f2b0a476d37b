/*
 * Holds the views and the record of one guild type row, with a link back to the adapter that owns
 * it.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.TextRecord;

final class GuildInfoHolder {
	ImageView icon;
	TextView name;
	TextView value;
	TextView desc;
	TextRecord guild;

	final GuildTypeAdapter owner;

	GuildInfoHolder(GuildTypeAdapter owner) {
		this.owner = owner;
	}
}
