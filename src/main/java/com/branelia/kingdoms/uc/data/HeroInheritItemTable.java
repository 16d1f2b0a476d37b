/*
 * Parses hero_inherit_item.csv rows into HeroInheritItem objects, keyed by id for the cache and
 * for the row index. Lookups by id either go through the key methods or scan the loaded rows in
 * containsId.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroInheritItem;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.Iterator;

public final class HeroInheritItemTable extends DataTable {
   @Override
   public final Object keyOf(Object e) {
      return ((HeroInheritItem)e).getId();
   }

   @Override
   public final Object parseRow(String input) {
      HeroInheritItem item = new HeroInheritItem();
      // The reads must stay in column order, because each TextUtil2 call consumes its field from
      // sb and the next read starts after it.
      StringBuilder sb = new StringBuilder(input);
      item.setId(TextUtil2.readInt(sb));
      item.setCount(TextUtil2.readInt(sb));
      item.setCost(TextUtil2.readInt(sb));
      item.setLevel(TextUtil2.readInt(sb));
      // unused column
      TextUtil2.readString(sb);
      item.setIcon(TextUtil2.readString(sb));
      item.setName(TextUtil2.readString(sb));
      item.setDesc(TextUtil2.readString(sb));
      return item;
   }

   @Override
   public final String fileName() {
      return "hero_inherit_item.csv";
   }

   /**
    * Scans rows in file order and returns true at the first matching id; it returns false once the
    * iterator runs out, so an empty table gives false.
    */
   public final boolean containsId(int id) {
      Iterator iterator = this.rows.iterator();

      HeroInheritItem item;
      do {
         if (!iterator.hasNext()) {
            return false;
         }

         item = (HeroInheritItem)iterator.next();
      } while(item.getId() != id);

      return true;
   }

   @Override
   public final long primaryKey(Object entry) {
      return (long)((HeroInheritItem)entry).getId();
   }

   @Override
   public final long secondaryKey(Object entry) {
      return 0L;
   }
}
