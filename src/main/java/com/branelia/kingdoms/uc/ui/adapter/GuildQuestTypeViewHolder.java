/*
 * Caches a quest-category row's image, name and description; it is stored as the row tag for
 * reuse.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GuildQuestTypeViewHolder {
	final GuildQuestTypeAdapter adapter;

	GuildQuestTypeViewHolder(GuildQuestTypeAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView img;
	TextView name;
	TextView desc;
}
