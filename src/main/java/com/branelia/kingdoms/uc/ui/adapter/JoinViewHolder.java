/*
 * Caches a join-entry row's avatar container and three text views.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class JoinViewHolder {

	ViewGroup iconLayout;
	TextView name;
	TextView level;
	TextView time;
}
