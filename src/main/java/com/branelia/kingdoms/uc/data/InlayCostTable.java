package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.InlayCost;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** What taking a stone out of its slot costs, by stone type (stone_dismantle.csv: type id, cost, returned item id, item count). */
public final class InlayCostTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        return new InlayCost(TextUtil2.readInt(sb), TextUtil2.readInt(sb), TextUtil2.readInt(sb),
                TextUtil2.readInt(sb));
    }

    @Override
    public String fileName() {
        return "stone_dismantle.csv";
    }

    /** The cost of this stone type, or null when the table has none. */
    public InlayCost search(int typeId) {
        return (InlayCost) find(typeId);
    }
}
