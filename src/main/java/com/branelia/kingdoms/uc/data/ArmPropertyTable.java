package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ArmProperty;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** The arm properties the help dialog lists (arm_prop.csv: id, name, description). */
public final class ArmPropertyTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TextUtil2.readInt(sb);
        return new ArmProperty(TextUtil2.readString(sb), TextUtil2.readString(sb));
    }

    @Override
    public String fileName() {
        return "arm_prop.csv";
    }
}
