package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroReborn;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroRebornTable extends LoadOnceDataTable {
   @Override
   public final Object parseRow(String input) {
      StringBuilder sb = new StringBuilder(input);
      HeroReborn value = new HeroReborn();
      value.setId(TextUtil2.readInt(sb));
      value.setLevel(TextUtil2.readInt(sb));
      // unused column
      TextUtil2.readValue(sb);
      value.setName(TextUtil2.readValue(sb));
      value.setTarget(TextUtil2.readInt(sb));
      value.setDesc(TextUtil2.readValue(sb));
      return value;
   }

   @Override
   public final String fileName() {
      return "hero_reborn_id.csv";
   }

   @Override
   public final long primaryKey(Object entry) {
      return (long)((HeroReborn)entry).getId();
   }

   /**
    * Target is the secondary key, so rows are keyed by id plus target.
    */
   @Override
   public final long secondaryKey(Object entry) {
      return (long)((HeroReborn)entry).getTarget();
   }
}
