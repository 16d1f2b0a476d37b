/*
 * Loads holy troop rows once, on the first query, and files each under its id, with a keyTo value
 * packed from group and slot.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HolyTroop;

import java.util.Collections;
import java.util.List;

public final class HolyTroopTable extends LoadOnceDataTable {
   @Override
   public final Object parseRow(String line) {
      return HolyTroop.parse(line);
   }

   @Override
   public final String fileName() {
      return "holy_troop.csv";
   }

   /**
    * Sorts the list returned by listByKey in place with TroopSortComparator, so higher groups come
    * first.
    */
   public final List listByGroup(int group) {
      List troops = this.listByKey((long)group);
      Collections.sort(troops, new TroopSortComparator(this));
      return troops;
   }

   @Override
   public final long keyFrom(Object row) {
      return ((HolyTroop)row).getId();
   }

   @Override
   public final long keyTo(Object row) {
      return this.packKey(((HolyTroop)row).getGroup(), ((HolyTroop)row).getSlot());
   }
}
