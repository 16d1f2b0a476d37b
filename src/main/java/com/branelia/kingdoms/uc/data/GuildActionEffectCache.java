/*
 * Supplies LoadOnceDataTable with guild_action_effect.csv rows parsed by GuildActionEffect.parse.
 * Through keyFrom and keyTo, it reports each row's start value and end value.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildActionEffect;

public final class GuildActionEffectCache extends LoadOnceDataTable {

    @Override
    public Object parseRow(String row) {
        return GuildActionEffect.parse(row);
    }

    @Override
    public String fileName() {
        return "guild_action_effect.csv";
    }

    @Override
    public long keyFrom(Object entry) {
        return ((GuildActionEffect) entry).getStartValue();
    }

    @Override
    public long keyTo(Object entry) {
        return ((GuildActionEffect) entry).getEndValue();
    }

}
