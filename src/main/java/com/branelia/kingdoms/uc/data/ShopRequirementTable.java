package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ShopRequirement;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** What each guild shop slot asks of the player (guild_shop_requirement.csv: slot index from 1, level, prestige). */
public final class ShopRequirementTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TextUtil2.readInt(sb);
        return new ShopRequirement(TextUtil2.readInt(sb), TextUtil2.readInt(sb));
    }

    @Override
    public String fileName() {
        return "guild_shop_requirement.csv";
    }

    /** The requirement of the slot at this index (from 1); GameException when absent. */
    public ShopRequirement getByIndex(int index) throws GameException {
        return (ShopRequirement) get(index);
    }
}
