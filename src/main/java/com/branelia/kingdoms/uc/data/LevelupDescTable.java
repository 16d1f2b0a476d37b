package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.LevelupDesc;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class LevelupDescTable extends ListTable {
   @Override
   public final Object parseRow(String line) {
      // Columns are id, level, groupId, exp, gold, food, read in file order.
      LevelupDesc desc = new LevelupDesc();
      StringBuilder builder = new StringBuilder(line);
      desc.setId(TextUtil2.nextInt(builder));
      desc.setLevel(TextUtil2.nextInt(builder));
      desc.setGroupId(TextUtil2.nextInt(builder));
      desc.setExp(TextUtil2.nextLong(builder));
      desc.setGold(TextUtil2.nextLong(builder));
      desc.setFood(TextUtil2.nextLong(builder));
      return desc;
   }

   @Override
   public final String getFileName() {
      return "levelup_desc.csv";
   }

   @Override
   public final long getId(Object row) {
      // Rows are grouped by id.
      return (long)((LevelupDesc)row).getId();
   }

   @Override
   public final long getSortKey(Object row) {
      // Rows are sorted by level.
      return (long)((LevelupDesc)row).getLevel();
   }
}
