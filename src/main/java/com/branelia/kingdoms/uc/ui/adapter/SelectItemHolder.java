/*
 * Holds the views of one selectable hero row, including the identify button and cost text, which
 * SelectInheritAdapter.getView fills once.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

final class SelectItemHolder {
	
	TextView qualityName;
	TextView heroName;
	TextView heroLevel;
	TextView progressText;
	TextView costText;
	Button identifyButton;
	ViewGroup iconLayout;
}
