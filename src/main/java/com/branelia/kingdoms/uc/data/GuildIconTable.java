package com.branelia.kingdoms.uc.data;

/** The guild icon table (guild_icon.csv), loaded with the other tables. */
public final class GuildIconTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_icon.csv";
    }

    /** The icon row (id, value) of this emblem id; null when absent. */
    public String[] find(int id) {
        return entries == null ? null : (String[]) entries.get(Integer.valueOf(id));
    }
}
