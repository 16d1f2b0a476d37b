/*
 * Loads hero_refresh.csv into RecruitOption rows, indexed by id with level as the secondary key,
 * and lists the rows that share one id.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.RecruitOption;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.List;

public final class HeroRefreshTable extends DataTable {
   @Override
   public final Object parseRow(String input) {
      RecruitOption option = new RecruitOption();
      // One field is skipped between level and count, and another between count and cost. The
      // reads must stay in column order because each consumes its field from sb.
      StringBuilder sb = new StringBuilder(input);
      option.setId(TextUtil2.readInt(sb));
      option.setName(TextUtil2.readString(sb));
      option.setLevel(TextUtil2.readInt(sb));
      // unused column
      TextUtil2.readString(sb);
      option.setCount(TextUtil2.readInt(sb));
      // unused column
      TextUtil2.readString(sb);
      option.setCost(TextUtil2.readInt(sb));
      option.setRefreshCost(TextUtil2.readInt(sb));
      return option;
   }

   /**
    * The options with this id, in file order.
    */
   public final List getByType(long id) {
      List list = new ArrayList();
      for (Object row : this.rows) {
         // Compares through primaryKey, so this matches the id column; changing primaryKey changes
         // what getByType selects.
         if (primaryKey(row) == id)
            list.add(row);
      }
      return list;
   }

   @Override
   public final String fileName() {
      return "hero_refresh.csv";
   }

   @Override
   public final long primaryKey(Object e) {
      return (long)((RecruitOption)e).getId();
   }

   @Override
   public final long secondaryKey(Object e) {
      return (long)((RecruitOption)e).getLevel();
   }
}
