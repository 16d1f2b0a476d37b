/*
 * Caches the description view of a donation log row so recycled rows skip the lookup.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.widget.TextView;

final class DonateLogHolder {
    TextView desc;
}
