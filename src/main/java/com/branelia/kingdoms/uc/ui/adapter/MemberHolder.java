/*
 * Caches the container, name, title, level, contribution, donation and state views of a guild
 * member row.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

final class MemberHolder {
    ViewGroup container;
    TextView name;
    TextView title;
    TextView level;
    TextView contribution;
    TextView donation;
    TextView state;
}
