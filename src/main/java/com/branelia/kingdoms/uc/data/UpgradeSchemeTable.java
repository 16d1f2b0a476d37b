package com.branelia.kingdoms.uc.data;

import java.util.ArrayList;
import java.util.List;

import com.branelia.kingdoms.uc.model.UpgradeScheme;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** Upgrade costs by upgrade type and level range (upgrade_scheme.csv: id, type, min level, max level, cost). */
public final class UpgradeSchemeTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TextUtil2.readInt(sb);
        return new UpgradeScheme(TextUtil2.readInt(sb), TextUtil2.readInt(sb), TextUtil2.readInt(sb),
                TextUtil2.readInt(sb));
    }

    @Override
    public String fileName() {
        return "upgrade_scheme.csv";
    }

    /** The schemes of this type, in file order; empty when none. */
    public List searchByType(long type) {
        List list = new ArrayList();
        for (Object o : rows) {
            if (((UpgradeScheme) o).getType() == type)
                list.add(o);
        }
        return list;
    }
}
