/*
 * Starts an aid request task for one guild unit when that unit's button is clicked.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.GuildUnitItem;

final class JoinRequestClickListener
        implements View.OnClickListener {
    final GuildUnitAdapter adapter;
    private final GuildUnitItem unit;

    JoinRequestClickListener(GuildUnitAdapter adapter, GuildUnitItem unit) {
        this.adapter = adapter;
        this.unit = unit;
    }

    @Override
    public final void onClick(View v) {
        // The guild id is read from the adapter's report at click time rather than stored in this
        // listener.
        new JoinRequestTask(this.adapter, this.unit, this.adapter.guild.getId())
                .start();
    }
}
