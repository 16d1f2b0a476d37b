/*
 * Caches one troop row's views and a seek listener and click listener made once per holder. Both
 * listeners reach the row and adapter through this holder, so bindView reattaches them without
 * allocating.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

final class TroopViewHolder {
	
	public ImageView icon;
	public TextView name;
	public TextView count;
	public TextView leftCount;
	public TextView selectedCount;
	public SeekBar moveBar;
	public TextView desc;
	public View sysTroop;
	public View lockFrame;
	public View armType;
	
	public CountSeekListener seekListener;
	public View.OnClickListener clickListener;
	
	final TroopAdapter owner;
	TroopViewHolder(TroopAdapter owner){
		this.owner =owner;
		this.seekListener  = new CountSeekListener(this);
		this.clickListener = new TroopDetailClickListener(this);
	}
}
