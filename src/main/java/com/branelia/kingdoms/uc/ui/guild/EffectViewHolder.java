/*
 * Caches the views of one guild effect row, so the adapter finds them once per inflated view and
 * then reuses them through the view's tag.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class EffectViewHolder {
	ImageView icon;
	TextView name;
	TextView desc;

	Button activateButton;
	TextView levelNotice;
	TextView prestigeNotice;

	ViewGroup typeLayout;
	TextView typeName;
}
