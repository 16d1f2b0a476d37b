/*
 * Caches one user row's icon container and its name and ID labels.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class UserChooseHolder {
	ViewGroup iconLayout;
	TextView nameView;
	TextView idView;
}
