package com.branelia.kingdoms.uc;

/** Game rules shared by several screens. */
public final class GameRules {
    private GameRules() {
    }

    /** Whether a battle in this state has ended (see BattleStatus). */
    public static boolean isEndState(int state) {
        return state >= BattleStatus.ENDED;
    }
}
