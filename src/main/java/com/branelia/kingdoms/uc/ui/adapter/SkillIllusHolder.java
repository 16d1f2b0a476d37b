/*
 * Holds one row's icon and name views and the item last bound to that row.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.model.Item;

final class SkillIllusHolder {
		ImageView icon;
		TextView name;
		Item skill;
		
}
