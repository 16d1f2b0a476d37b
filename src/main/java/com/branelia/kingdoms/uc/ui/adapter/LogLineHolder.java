/*
 * Caches a log row's icon container and description text view.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class LogLineHolder {
	ViewGroup iconLayout;
	TextView desc;
}
