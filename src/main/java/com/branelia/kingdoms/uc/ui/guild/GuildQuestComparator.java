/*
 * Comparator that GuildQuestPage uses to sort a guild's missions before display. It casts both
 * arguments to GuildMissionList.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.GuildMissionList;

import java.util.Comparator;

// Finished quests first, then the rest by priority (highest first), then by sequence.
final class GuildQuestComparator
    implements Comparator {

    final GuildQuestPage page;

    GuildQuestComparator(final GuildQuestPage page) {
        this.page = page;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        GuildMissionList guildmissionlist = (GuildMissionList)o1;
        GuildMissionList guildmissionlist1 = (GuildMissionList)o2;
        if (guildmissionlist.isFinished() && !guildmissionlist1.isFinished())
            return -1;
        if (!guildmissionlist.isFinished() && guildmissionlist1.isFinished())
            return 1;
        // Priority only counts when both quests are unfinished; two finished quests fall through
        // to sequence. For example, o1 with priority 5 and o2 with priority 2 gives 2 - 5 = -3, so
        // o1 sorts first.
        if (!guildmissionlist.isFinished() && !guildmissionlist1.isFinished() && guildmissionlist1.getQuestProp().getPriority() != guildmissionlist.getQuestProp().getPriority())
            return guildmissionlist1.getQuestProp().getPriority() - guildmissionlist.getQuestProp().getPriority();
        else
            return guildmissionlist.getQuestProp().getSequence() - guildmissionlist1.getQuestProp().getSequence();
    }
}
