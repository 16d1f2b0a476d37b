package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TroopTemplate;

/** The troop templates of a fight's troop list (fight.csv: id, value), in file order. */
public final class FightCache extends ModelTable {
    @Override
    public Object parseRow(String row) {
        return new TroopTemplate(Integer.parseInt(row.substring(0, (row + ",").indexOf(',')).trim()));
    }

    @Override
    public String fileName() {
        return "fight.csv";
    }
}
