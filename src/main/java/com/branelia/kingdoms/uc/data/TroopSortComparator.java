/*
 * Orders holy troops by group, highest first: groups 2 and 5 give 5 - 2 = 3, so the group-5 troop
 * sorts ahead.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HolyTroop;

import java.util.Comparator;

final class TroopSortComparator implements Comparator {
   TroopSortComparator(HolyTroopTable table) {}

   // descending by group
   @Override
   public final int compare(Object first, Object second) {
      HolyTroop firstTroop = (HolyTroop)first;
      HolyTroop secondTroop = (HolyTroop)second;
      return secondTroop.getGroup() - firstTroop.getGroup();
   }
}
