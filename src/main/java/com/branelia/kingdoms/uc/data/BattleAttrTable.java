package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleAttrInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** The attribute a battle-attribute buff raises and its unit, by buff id (battle_attr.csv: buff id, attr id, unit). */
public final class BattleAttrTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TextUtil2.readInt(sb);
        return new BattleAttrInfo(TextUtil2.readInt(sb), TextUtil2.readString(sb));
    }

    @Override
    public String fileName() {
        return "battle_attr.csv";
    }

    /** The attribute of this buff; GameException when absent. */
    public BattleAttrInfo getById(int buffId) throws GameException {
        return (BattleAttrInfo) get(buffId);
    }
}
