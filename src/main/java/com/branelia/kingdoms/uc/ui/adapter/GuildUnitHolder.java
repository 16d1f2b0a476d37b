/*
 * Caches the nine child views of a guild unit row; they are filled once on inflation and reused
 * when the row is recycled.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class GuildUnitHolder {
    ImageView icon;
    ImageView stateIcon;
    TextView state;
    TextView name;
    TextView desc;
    Button price;
    TextView costCredit;
    TextView credit;
    TextView levelNotice;
}
