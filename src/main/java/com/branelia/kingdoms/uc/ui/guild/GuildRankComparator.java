package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.GuildRankInfo;

import java.util.Comparator;

// Sorts by value, highest first.
final class GuildRankComparator
    implements Comparator {

    final GuildQuestHost host;

    GuildRankComparator(final GuildQuestHost host) {
        this.host = host;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        GuildRankInfo first = (GuildRankInfo)o1;
        // Operands are reversed: a positive result puts o1 after o2, so larger values come
        // first.
        return ((GuildRankInfo)o2).getValue() - first.getValue();
    }
}
