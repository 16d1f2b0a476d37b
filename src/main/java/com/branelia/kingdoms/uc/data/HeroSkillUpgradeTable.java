/*
 * Loads hero_skill_upgrade.csv once into MaterialEntry rows of id, level, cost and count, with id
 * as the key (keyFrom) and level as the second key (keyTo).
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.MaterialEntry;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class HeroSkillUpgradeTable extends LoadOnceDataTable {
   @Override
   public final Object parseRow(String input) {
      MaterialEntry entry = new MaterialEntry();
      // The reads follow column order, because each one consumes its field from sb.
      StringBuilder sb = new StringBuilder(input);
      entry.setId(TextUtil2.readInt(sb));
      entry.setLevel(TextUtil2.readInt(sb));
      entry.setCost(TextUtil2.readInt(sb));
      entry.setCount(TextUtil2.readInt(sb));
      return entry;
   }

   @Override
   public final String fileName() {
      return "hero_skill_upgrade.csv";
   }

   @Override
   public final long keyFrom(Object e) {
      return (long)((MaterialEntry)e).getId();
   }

   @Override
   public final long keyTo(Object e) {
      return (long)((MaterialEntry)e).getLevel();
   }
}
