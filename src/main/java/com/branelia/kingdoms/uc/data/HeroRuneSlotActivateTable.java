/*
 * Caches hero_rune_slot_activate.csv as rows keyed by id. Each row holds a slot, a cost and an
 * item id, all read as integers in that column order.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroRuneSlotActivate;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroRuneSlotActivateTable extends CsvCache {
   /**
    * fileName() returns this static field, so reassigning it affects every instance.
    */
   public static String fileName = "hero_rune_slot_activate.csv";

   @Override
   public final Object keyOf(Object e) {
      return ((HeroRuneSlotActivate)e).getId();
   }

   @Override
   public final Object parseRow(String input) {
      HeroRuneSlotActivate probTable = new HeroRuneSlotActivate();
      StringBuilder sb = new StringBuilder(input);
      probTable.setId(TextUtil2.readInt(sb));
      probTable.setSlot(TextUtil2.readInt(sb));
      probTable.setCost(TextUtil2.readInt(sb));
      probTable.setItemId(TextUtil2.readInt(sb));
      return probTable;
   }

   @Override
   public final String fileName() {
      return fileName;
   }
}
