/*
 * Plain holder for one quest row's child views, with package-visible fields that code in this
 * package sets and reads directly.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one QuestListAdapter row. */
final class QuestListViewHolder {
	ImageView icon;
	View bottomBg;
	View typeLayout;
	TextView typeName;
	TextView name;
	TextView desc;
	TextView condition;
	Button finishBtn;
}
