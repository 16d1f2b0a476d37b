/*
 * Caches one honor-rank row's views and the entry last bound to it, so a row click can find its
 * entry.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.HonorRankEntry;

final class HonorRankHolder {
	View icon;
	View frame;
	TextView name;
	TextView guild;
	TextView desc;
	HonorRankEntry rank;
	
	final HonorRankAdapter owner;
	HonorRankHolder(HonorRankAdapter owner){
		this.owner = owner;
	}
}
