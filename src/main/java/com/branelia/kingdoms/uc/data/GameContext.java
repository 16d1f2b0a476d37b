package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BattleRecord;
import com.branelia.kingdoms.uc.model.Castle;

/**
 * What the client shows at the moment: the city in view, the signed-in player and the last
 * battle record of the fief in view.
 */
public final class GameContext {
    public static Castle castle = new Castle(0, "");

    public static final PlayerProfile playerProfile = new PlayerProfile();

    public static BattleRecord battle;

    private GameContext() {
    }

    /** Set when an account has signed in (GameState.initSession) and cleared on sign-out. */
    public static final class PlayerProfile {
        private boolean loggedIn;

        public boolean isLoggedIn() {
            return loggedIn;
        }

        public void setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        public int getLevel() {
            return GameState.playerData == null ? 0 : GameState.playerData.getLevel();
        }
    }
}
