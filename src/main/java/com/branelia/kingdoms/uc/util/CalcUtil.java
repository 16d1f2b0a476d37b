package com.branelia.kingdoms.uc.util;

import com.branelia.kingdoms.uc.BattleStatus;
import com.branelia.kingdoms.uc.app.AppContext;

public final class CalcUtil {
    private CalcUtil() {
    }

    /**
     * The state a battle is in now: a fight whose state time (in seconds, server time) has
     * passed has its siege complete; any other state stays as stored.
     */
    public static int currentState(int state, int stateTime) {
        if (state == BattleStatus.FIGHTING && stateTime <= AppContext.currentTime())
            return BattleStatus.BESIEGED;
        return state;
    }

    /**
     * The souls a grave counts at a fief level (BuildingEffectTable.buildCostArray's first
     * element, shown against the table's cap): one per level, none below level 1.
     */
    public static int costOfLevel(int level) {
        return Math.max(level, 0);
    }
}
