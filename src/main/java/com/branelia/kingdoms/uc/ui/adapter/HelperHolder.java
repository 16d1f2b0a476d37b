/*
 * Caches the date, time, description and line views of a helper list row.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.TextView;

final class HelperHolder {
	TextView date;
	TextView time;
	TextView desc;
	TextView line;
}
