/*
 * List table of level-up rows, each filed under its id, with keyTo giving its level.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.LevelupDesc;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class LevelupDescTable extends ListTable {
   @Override
   public final Object parseRow(String line) {
      LevelupDesc desc = new LevelupDesc();
      StringBuilder builder = new StringBuilder(line);
      // Columns are read in the order id, level, group id, exp, gold, food, and each read consumes
      // one field.
      desc.setId(TextUtil2.readInt(builder));
      desc.setLevel(TextUtil2.readInt(builder));
      desc.setGroupId(TextUtil2.readInt(builder));
      desc.setExp(TextUtil2.readLong(builder));
      desc.setGold(TextUtil2.readLong(builder));
      desc.setFood(TextUtil2.readLong(builder));
      return desc;
   }

   @Override
   public final String fileName() {
      return "levelup_desc.csv";
   }

   @Override
   public final long keyFrom(Object row) {
      return (long)((LevelupDesc)row).getId();
   }

   @Override
   public final long keyTo(Object row) {
      return (long)((LevelupDesc)row).getLevel();
   }
}
