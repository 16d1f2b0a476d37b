package com.branelia.kingdoms.uc.data;

/** The guild building table (guild_building.csv), loaded with the other tables. */
public final class GuildBuildingTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_building.csv";
    }
}
