/*
 * Caches hero_troop_name.csv as HeroTroopName entries keyed by id. Only id is read as an integer;
 * name, level and troop id are kept as strings, read in that column order.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroTroopName;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroTroopNameTable extends CsvCache {
   @Override
   public final Object keyOf(Object e) {
      return ((HeroTroopName)e).getId();
   }

   @Override
   public final Object parseRow(String input) {
      HeroTroopName value = new HeroTroopName();
      StringBuilder sb = new StringBuilder(input);
      value.setId(TextUtil2.readInt(sb));
      value.setName(TextUtil2.readString(sb));
      value.setLevel(TextUtil2.readString(sb));
      value.setTroopId(TextUtil2.readString(sb));
      return value;
   }

   @Override
   public final String fileName() {
      return "hero_troop_name.csv";
   }
}
