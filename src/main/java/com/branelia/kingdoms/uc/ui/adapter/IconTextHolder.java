/*
 * Holds a row's container view and text label for reuse.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class IconTextHolder {

	ViewGroup container;
	TextView label;
}
