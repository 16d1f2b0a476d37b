/*
 * Caches the views of one enemy row and the EnemyEntry last bound to it. ReviewEnemyAdapter's
 * click handler reads child from the row tag to find the building to show.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.EnemyEntry;

final class EnemyViewHolder {
	
	final ReviewEnemyAdapter adapter;

	public ImageView iconView;

	public TextView nameView;

	public TextView countView;

	public TextView descView;

	public View sysTroopView;
	
	public EnemyEntry child;
	
	EnemyViewHolder(final ReviewEnemyAdapter adapter) {
		this.adapter = adapter;
	}
}
