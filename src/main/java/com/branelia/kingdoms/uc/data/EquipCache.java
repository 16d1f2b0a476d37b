package com.branelia.kingdoms.uc.data;

/** The equip cache (equip.csv), loaded with the other tables. */
public final class EquipCache extends RowTable {
    @Override
    public String fileName() {
        return "equip.csv";
    }
}
