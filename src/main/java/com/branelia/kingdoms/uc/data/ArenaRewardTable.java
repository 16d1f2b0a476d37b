package com.branelia.kingdoms.uc.data;

/** The arena reward table (arena_reward.csv), loaded with the other tables. */
public final class ArenaRewardTable extends RowTable {
    @Override
    public String fileName() {
        return "arena_reward.csv";
    }
}
