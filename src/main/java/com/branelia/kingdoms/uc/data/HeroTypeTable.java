/*
 * Holds hero type rows filed under their id, with keyTo giving each row's level, and pairs them
 * with titles from CacheManager.titleTable. The level-based searches scan each list linearly.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.HeroType;
import com.branelia.kingdoms.uc.model.WorldEntry;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HeroTypeTable extends ListTable {
   /**
    * Scans the rows under key in list order and returns the first whose level equals level, or
    * null when none matches.
    */
   public final HeroType findByLevel(int key, int level) {
      Iterator iterator = this.listByKey((long)key).iterator();

      HeroType heroType;
      do {
         if(!iterator.hasNext()) {
            heroType = null;
            break;
         }

         heroType = (HeroType)iterator.next();
      } while(heroType.getLevel() != level);

      return heroType;
   }

   @Override
   public final Object parseRow(String line) {
      return HeroType.parse(line);
   }

   @Override
   public final String fileName() {
      return "hero_type.csv";
   }

   @Override
   public final long keyFrom(Object row) {
      return ((HeroType)row).getId();
   }

   /**
    * Builds one formatted title-and-level string per enabled hero type, in rows order. A type
    * whose title lookup throws is logged and left out, so the list can be shorter than the enabled
    * count.
    */
   public final List listEnabled() {
      ArrayList result = new ArrayList();
      Iterator iterator = this.rows.iterator();

      while(iterator.hasNext()) {
         HeroType heroType = (HeroType)iterator.next();
         if(heroType.isEnabled()) {
            try {
               WorldEntry entry = (WorldEntry)CacheManager.titleTable.getEntry(heroType.getId());
               result.add(TextUtil2.formatPair(entry.getTitle(), entry.getLevel()));
            } catch (GameException e) {
               e.printStackTrace();
            }
         }
      }

      return result;
   }

   /**
    * The title of the lowest-level hero type whose heroes can inherit (GeneralInheritPage's
    * hint), or "" when none can.
    */
   public final String getInheritTitle() {
      HeroType lowest = null;
      for (Object row : this.rows) {
         HeroType t = (HeroType) row;
         // The strict less-than keeps the earlier row when two inheriting types share the lowest
         // level.
         if (t.canInherit() && (lowest == null || t.getLevel() < lowest.getLevel()))
            lowest = t;
      }
      try {
         return lowest == null ? "" : ((WorldEntry) CacheManager.titleTable.getEntry(lowest.getId())).getTitle();
      } catch (GameException e) {
         return lowest.getName();
      }
   }

   @Override
   public final long keyTo(Object row) {
      return (long)((HeroType)row).getLevel();
   }
}
