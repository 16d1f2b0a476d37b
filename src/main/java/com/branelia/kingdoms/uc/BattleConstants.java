package com.branelia.kingdoms.uc;

import com.branelia.kingdoms.uc.app.AppContext;

/** Sizes shared by the battle and shop screens, in pixels for the current screen. */
public final class BattleConstants {
    /** An item or troop icon: 80 layout units, scaled to the screen. */
    public static final float ICON_WIDTH = 80 * AppContext.scale;
    public static final float ICON_HEIGHT = 80 * AppContext.scale;

    private BattleConstants() {
    }
}
