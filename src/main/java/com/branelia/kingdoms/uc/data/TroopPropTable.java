package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TroopProp;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** A troop's kind, cost value and count left, by troop id (troop_cost.csv: troop id, type, value, left count). */
public final class TroopPropTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TextUtil2.readInt(sb);
        return new TroopProp(TextUtil2.readInt(sb), TextUtil2.readInt(sb), TextUtil2.readInt(sb));
    }

    @Override
    public String fileName() {
        return "troop_cost.csv";
    }
}
