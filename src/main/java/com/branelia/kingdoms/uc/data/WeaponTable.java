package com.branelia.kingdoms.uc.data;

/** The weapon table (weapon.csv), loaded with the other tables. */
public final class WeaponTable extends RowTable {
    @Override
    public String fileName() {
        return "weapon.csv";
    }
}
