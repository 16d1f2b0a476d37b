package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * The preset (NPC) users (npc_user.csv: id, name, level, face), used where a user id is below
 * ArmyInfo.NPC_ID_LIMIT.
 */
public final class NpcUserTable extends CsvCache {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        ArmyInfo npc = new ArmyInfo();
        npc.setId(TextUtil2.readInt(sb));
        npc.setName(TextUtil2.readString(sb));
        npc.setLevel(TextUtil2.readInt(sb));
        npc.setFace(TextUtil2.readString(sb));
        return npc;
    }

    @Override
    public Object keyOf(Object row) {
        return ((ArmyInfo) row).getId();
    }

    @Override
    public String fileName() {
        return "npc_user.csv";
    }

    /** The NPC with this id, or null. */
    public ArmyInfo getNpc(int id) {
        return (ArmyInfo) entries.get(Integer.valueOf(id));
    }
}
