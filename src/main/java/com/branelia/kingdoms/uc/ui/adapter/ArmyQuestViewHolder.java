/*
 * Caches one quest_list_item row's child views, so that ArmyQuestListAdapter looks them up only
 * when the row is inflated.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ArmyQuestViewHolder {
	View typeLayout;
	TextView name;
	TextView typeName;
	TextView desc;
	ImageView icon;
	Button finishBtn;
}
