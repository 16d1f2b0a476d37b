/*
 * Caches one row's views, from the quality and name labels to the progress bar and the growth,
 * identify and cost texts, for the owning GeneralListAdapter.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.ui.ProgressBar;

final class InheritPanelHolder {
	final GeneralListAdapter owner;
	TextView qualityName;
	TextView heroName;
	TextView heroLevel;
	ProgressBar progressBar;
	TextView growthText;
	TextView identifyText;
	TextView costText;
	ViewGroup iconLayout;

	InheritPanelHolder(GeneralListAdapter owner) {
		this.owner = owner;
	}
}
