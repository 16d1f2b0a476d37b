/*
 * Loads hero_rune_slot_upgrade.csv rows of id, tier, level, stage and cost. Rows are indexed by
 * id, with stage and level packed as the secondary key, and the table can test whether any row
 * lies above a given level.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroRuneSlotUpgrade;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.List;

public final class HeroRuneSlotUpgradeTable extends DataTable {
   public static String fileName = "hero_rune_slot_upgrade.csv";

   @Override
   public final Object parseRow(String input) {
      HeroRuneSlotUpgrade sbt = new HeroRuneSlotUpgrade();
      StringBuilder sb = new StringBuilder(input);
      sbt.setId(TextUtil2.readInt(sb));
      sbt.setTier(TextUtil2.readInt(sb));
      sbt.setLevel(TextUtil2.readInt(sb));
      sbt.setStage(TextUtil2.readInt(sb));
      sbt.setCost(TextUtil2.readInt(sb));
      return sbt;
   }

   @Override
   public final String fileName() {
      return fileName;
   }

   /**
    * True when at least one row has a level or a stage greater than tempLevel; both columns are
    * compared with the same value. An empty table gives false. With row levels 3 and 4 and no
    * higher stages, tempLevel 3 gives true and 4 gives false.
    */
   public final boolean hasUpgradeAbove(int tempLevel) {
      List canUpgrade = new ArrayList();

      for(int i = 0; i < this.rows.size(); ++i) {
         HeroRuneSlotUpgrade upgrade = (HeroRuneSlotUpgrade)this.rows.get(i);
         if (upgrade.getLevel() > tempLevel || upgrade.getStage() > tempLevel) {
            canUpgrade.add(upgrade);
         }
      }

      if (canUpgrade.size() > 0) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final long primaryKey(Object e) {
      return (long)((HeroRuneSlotUpgrade)e).getId();
   }

   @Override
   public final long secondaryKey(Object e) {
      return packKey(((HeroRuneSlotUpgrade)e).getStage(), ((HeroRuneSlotUpgrade)e).getLevel());
   }
}
