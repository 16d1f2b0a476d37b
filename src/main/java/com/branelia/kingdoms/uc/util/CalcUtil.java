package com.branelia.kingdoms.uc.util;

import com.branelia.kingdoms.uc.BattleStatus;
import com.branelia.kingdoms.uc.app.AppContext;

public final class CalcUtil {
    private CalcUtil() {
    }

    /**
     * The state a battle is in now: a fight whose state time (in seconds, server time) has
     * passed has ended; any other state stays as stored.
     */
    public static int currentState(int state, int stateTime) {
        if (state == BattleStatus.FIGHTING && stateTime <= AppContext.currentTime())
            return BattleStatus.ENDED;
        return state;
    }
}
