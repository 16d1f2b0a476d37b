package com.branelia.kingdoms.uc.data;

/** The tower cache (tower.csv), loaded with the other tables. */
public final class TowerCache extends RowTable {
    @Override
    public String fileName() {
        return "tower.csv";
    }
}
