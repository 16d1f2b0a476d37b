package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.HonorRank;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.Iterator;
import java.util.List;

public final class HonorRankTable extends ListTable {
   /**
    * Finds the first row under key whose inclusive [minRank, maxRank] range holds rank. Rows are
    * checked in list order, so with overlapping ranges the earlier row wins. Returns null when no
    * range matches or the reward id is not in propItemTable.
    */
   public final Item findRankReward(int key, int rank) {
      List ranks = this.listByKey((long)key);
      Iterator iterator = ranks.iterator();

      while(iterator.hasNext()) {
         HonorRank honorRank = (HonorRank)iterator.next();
         if(rank < honorRank.getMinRank() || rank > honorRank.getMaxRank()) {
            continue;
         }

         Item reward = null;
         try {
            reward = (Item)CacheManager.propItemTable.getEntry(honorRank.getRewardId());
         } catch (GameException e) {
            // an unknown reward yields null
         }

         return reward;
      }

      return null;
   }

   @Override
   public final Object parseRow(String line) {
      // Columns are id, minRank, maxRank, rewardId, and each call consumes one field in order.
      StringBuilder builder = new StringBuilder(line);
      HonorRank honorRank = new HonorRank();
      honorRank.setId(TextUtil2.readInt(builder));
      honorRank.setMinRank(TextUtil2.readInt(builder));
      honorRank.setMaxRank(TextUtil2.readInt(builder));
      honorRank.setRewardId(TextUtil2.readInt(builder));
      return honorRank;
   }

   @Override
   public final String fileName() {
      return "honor_rank.csv";
   }

   @Override
   public final long keyFrom(Object row) {
      return (long)((HonorRank)row).getId();
   }

   /**
    * True when rank exceeds the highest maxRank under key. With no rows, maxRank stays 0, so any
    * positive rank counts as above. The outer loop runs exactly once.
    */
   public final boolean isAboveMaxRank(int key, int rank) {
      Iterator iterator = this.listByKey((long)key).iterator();
      int maxRank = 0;

      while(true) {
         while(iterator.hasNext()) {
            HonorRank honorRank = (HonorRank)iterator.next();
            if(honorRank.getMaxRank() > maxRank) {
               maxRank = honorRank.getMaxRank();
            }
         }

         if(rank > maxRank) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final long keyTo(Object row) {
      // Every row gets the same sort key.
      return 0L;
   }
}
