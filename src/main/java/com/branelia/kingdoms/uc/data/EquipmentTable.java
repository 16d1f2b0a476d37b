package com.branelia.kingdoms.uc.data;

/** The equipment table (equipment.csv), loaded with the other tables. */
public final class EquipmentTable extends RowTable {
    @Override
    public String fileName() {
        return "equipment.csv";
    }
}
