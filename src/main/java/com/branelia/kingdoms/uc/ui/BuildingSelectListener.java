/*
 * Receives the building CastleView.onTouchDown finds under a touch.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.model.BuildingLevelInfo;

public abstract interface BuildingSelectListener {
    public abstract void onBuildingSelected(BuildingLevelInfo buildingLevelInfo);
}
