/*
 * Loads hero_reborn_id.csv once into HeroReborn rows, with id as the key (keyFrom) and target as
 * the second key (keyTo).
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroReborn;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroRebornTable extends LoadOnceDataTable {
   @Override
   public final Object parseRow(String input) {
      // Columns are read in this order: id, level, one skipped field, name, target, desc. Each
      // read consumes its field from sb.
      StringBuilder sb = new StringBuilder(input);
      HeroReborn value = new HeroReborn();
      value.setId(TextUtil2.readInt(sb));
      value.setLevel(TextUtil2.readInt(sb));
      // unused column
      TextUtil2.readString(sb);
      value.setName(TextUtil2.readString(sb));
      value.setTarget(TextUtil2.readInt(sb));
      value.setDesc(TextUtil2.readString(sb));
      return value;
   }

   @Override
   public final String fileName() {
      return "hero_reborn_id.csv";
   }

   @Override
   public final long keyFrom(Object entry) {
      return (long)((HeroReborn)entry).getId();
   }

   @Override
   public final long keyTo(Object entry) {
      return (long)((HeroReborn)entry).getTarget();
   }
}
