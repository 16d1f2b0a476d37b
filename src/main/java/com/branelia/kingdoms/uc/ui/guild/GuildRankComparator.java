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
    public final int compare(Object obj, Object obj1) {
        GuildRankInfo first = (GuildRankInfo)obj;
        // Operands are reversed: a positive result puts obj after obj1, so larger values come
        // first.
        return ((GuildRankInfo)obj1).getValue() - first.getValue();
    }
}
