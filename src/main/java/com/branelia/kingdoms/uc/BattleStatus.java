package com.branelia.kingdoms.uc;

/** Battle states: below 3 the battle is still going (2: fighting); 3 means it has ended. */
public final class BattleStatus {
    public static final int FIGHTING = 2;
    public static final int ENDED = 3;

    private BattleStatus() {
    }

    public static boolean isActive(int state) {
        return state < ENDED;
    }
}
