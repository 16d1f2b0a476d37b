/*
 * Reads guild_level_up_material.csv into GridPosition rows, whose key range runs from the column
 * field to the row field.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GridPosition;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class GuildLevelUpMaterialConfig extends ListTable {
    @Override
    public final Object parseRow(String content) {
        GridPosition gridPosition = new GridPosition();
        StringBuilder sb = new StringBuilder(content);
        // Each field is read as text and converted with Integer.valueOf, so a blank or non-numeric
        // cell throws NumberFormatException for this row.
        gridPosition.setColumn(Integer.valueOf(TextUtil2.readString(sb)).intValue());
        gridPosition.setRow(Integer.valueOf(TextUtil2.readString(sb)).intValue());
        // Level keeps the boxed Integer rather than calling intValue.
        gridPosition.setLevel(Integer.valueOf(TextUtil2.readString(sb)));
        return gridPosition;
    }

    @Override
    public final long keyFrom(Object item) {
        return (long) ((GridPosition) item).getColumn();
    }

    @Override
    public final long keyTo(Object item) {
        return (long) ((GridPosition) item).getRow();
    }

    @Override
    public final String fileName() {
        return "guild_level_up_material.csv";
    }
}
