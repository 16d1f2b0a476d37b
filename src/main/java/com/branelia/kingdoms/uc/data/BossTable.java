package com.branelia.kingdoms.uc.data;

/** The boss table (boss.csv), loaded with the other tables. */
public final class BossTable extends RowTable {
    @Override
    public String fileName() {
        return "boss.csv";
    }
}
