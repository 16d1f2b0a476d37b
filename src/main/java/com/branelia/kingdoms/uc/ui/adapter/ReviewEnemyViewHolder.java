/*
 * Caches one enemy row's views plus the EnemyEntry now shown in it. getView sets that entry on
 * each bind, and onClick reads it back from the row's tag.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.EnemyEntry;

final class ReviewEnemyViewHolder {
	public EnemyEntry entry;
	public ImageView icon;
	public TextView name;
	public TextView count;
	public TextView desc;
	public View armType;
	final EnemyEntryAdapter adapter;

	ReviewEnemyViewHolder(EnemyEntryAdapter adapter) {
		this.adapter = adapter;
	}
}
