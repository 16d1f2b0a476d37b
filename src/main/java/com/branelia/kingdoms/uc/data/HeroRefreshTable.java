package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.RecruitOption;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroRefreshTable extends DataTable {
   @Override
   public final Object parseRow(String input) {
      RecruitOption option = new RecruitOption();
      StringBuilder sb = new StringBuilder(input);
      option.setId(TextUtil2.readInt(sb));
      option.setName(TextUtil2.readValue(sb));
      option.setLevel(TextUtil2.readInt(sb));
      // unused column
      TextUtil2.readValue(sb);
      option.setCount(TextUtil2.readInt(sb));
      // unused column
      TextUtil2.readValue(sb);
      option.setCost(TextUtil2.readInt(sb));
      option.setRefreshCost(TextUtil2.readInt(sb));
      return option;
   }

   @Override
   public final String fileName() {
      return "hero_refresh.csv";
   }

   @Override
   public final long primaryKey(Object e) {
      return (long)((RecruitOption)e).getId();
   }

   /**
    * Rows are keyed by id, with level as the secondary key.
    */
   @Override
   public final long secondaryKey(Object e) {
      return (long)((RecruitOption)e).getLevel();
   }
}
