package com.branelia.kingdoms.uc.data;

import java.util.ArrayList;
import java.util.List;

/** The guild tasks (guild_task.csv), loaded with the other tables. */
public final class GuildTaskTable extends RowTable {
    @Override
    public String fileName() {
        return "guild_task.csv";
    }

    /** Every task row (String[] columns). */
    public List getAll() {
        return new ArrayList(entries.values());
    }
}
