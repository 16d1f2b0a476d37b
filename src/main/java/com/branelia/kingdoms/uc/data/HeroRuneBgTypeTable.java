/*
 * Loads hero_rune_bg_type.csv rows, each an inclusive min-to-max range with a name, and finds the
 * row whose range covers a value.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroRuneBgType;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroRuneBgTypeTable extends DataTable {
   /**
    * Returns the first row in file order with min <= target <= max, or null. With ranges 0-9 and
    * 10-19, target 10 picks the second row and 20 gives null.
    */
   public final HeroRuneBgType findByRange(int target) {
      HeroRuneBgType value = null;

      for(int i = 0; i < this.rows.size(); ++i) {
         HeroRuneBgType temp = (HeroRuneBgType)this.rows.get(i);
         if (target >= temp.getMin() && target <= temp.getMax()) {
            value = temp;
            break;
         }
      }

      return value;
   }

   @Override
   public final Object parseRow(String input) {
      HeroRuneBgType rune = new HeroRuneBgType();
      StringBuilder sb = new StringBuilder(input);
      rune.setMin(TextUtil2.readInt(sb));
      rune.setMax(TextUtil2.readInt(sb));
      rune.setName(TextUtil2.readString(sb));
      return rune;
   }

   @Override
   public final String fileName() {
      return "hero_rune_bg_type.csv";
   }

   @Override
   public final long primaryKey(Object e) {
      return (long)((HeroRuneBgType)e).getMin();
   }

   /**
    * Null when no row's range covers -1.
    */
   public final HeroRuneBgType getDefaultBg() {
      return this.findByRange(-1);
   }

   @Override
   public final long secondaryKey(Object e) {
      return (long)((HeroRuneBgType)e).getMax();
   }

   public final HeroRuneBgType getBaseBg() {
      return this.findByRange(0);
   }
}
