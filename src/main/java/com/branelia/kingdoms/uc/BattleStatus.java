package com.branelia.kingdoms.uc;

/**
 * Battle states: 1 counting down, 2 fighting (the siege going on), 3 the siege complete (the main
 * sides now order the attack: BattleSyncTask's and expireBattles' notice 1, WarInfoPage enabling
 * their button from 3); from 4 on the battle has ended.
 */
public final class BattleStatus {
    public static final int FIGHTING = 2;
    public static final int BESIEGED = 3;
    public static final int ENDED = 4;

    private BattleStatus() {
    }

    public static boolean isActive(int state) {
        return state < ENDED;
    }
}
