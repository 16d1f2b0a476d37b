/*
 * Caches a guild quest row's views, including the type-tag layout that GuildQuestAdapter hides
 * when a quest has no type name.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class QuestViewHolder {
	final GuildQuestAdapter adapter;

	QuestViewHolder(GuildQuestAdapter adapter) {
		this.adapter = adapter;
	}

	View typeLayout;
	TextView typeName;
	ImageView icon;
	TextView name;
	TextView desc;
}
