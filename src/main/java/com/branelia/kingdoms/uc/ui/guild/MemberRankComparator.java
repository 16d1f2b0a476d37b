/*
 * Orders loaded guild members for MemberListScreen.loadData. It checks each id against the current
 * player's user id before comparing ranks.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyInfo;

import java.util.Comparator;

// Current player first, then the rest by rank, highest first
final class MemberRankComparator implements Comparator {
    final MemberListScreen screen;

    MemberRankComparator(MemberListScreen screen) {
        this.screen = screen;
    }

    @Override
    public int compare(Object object1, Object object2) {
        ArmyInfo player1 = (ArmyInfo) object1;
        ArmyInfo player2 = (ArmyInfo) object2;
        // This is checked before player2, so a pair where both ids match the current player
        // returns -1.
        if (player1.getId().intValue() == GameState.playerData.getUserId()) {
            return -1;
        }

        if (player2.getId().intValue() == GameState.playerData.getUserId()) {
            return 1;
        }

        // Subtracting the ranks gives higher first. For example, ranks 3 and 5 return 5 - 3 = 2,
        // which puts player1 after player2.
        return player2.getRank() - player1.getRank();
    }
}
