/*
 * Opens a building dialog with the unit info captured when the row was bound, so a click shows the
 * unit that row displayed at bind time.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.ui.dialog.BuildingDialog;

final class UnitDetailClickListener
        implements View.OnClickListener {
    final GuildUnitAdapter adapter;
    private final BuildingInfo unitInfo;

    UnitDetailClickListener(GuildUnitAdapter adapter, BuildingInfo unitInfo) {
        this.adapter = adapter;
        this.unitInfo = unitInfo;
    }

    @Override
    public final void onClick(View v) {
        new BuildingDialog().show(this.unitInfo);
    }
}
