/*
 * Caches holy category rows by id, parsing each line into id, cost, group and region in that
 * column order, and lists them by sorted key.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HolyCategory;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.List;

public final class HolyCategoryTable extends CsvCache {
   @Override
   public final Object keyOf(Object row) {
      return ((HolyCategory)row).getId();
   }

   @Override
   public final Object parseRow(String line) {
      StringBuilder builder = new StringBuilder(line);
      HolyCategory category = new HolyCategory();
      category.setId(TextUtil2.readInt(builder));
      category.setCost(TextUtil2.readLong(builder));
      category.setGroup(TextUtil2.readInt(builder));
      category.setRegion(TextUtil2.readInt(builder));
      return category;
   }

   @Override
   public final String fileName() {
      return "holy_category.csv";
   }

   public final int count() {
      return this.entries.size();
   }

   public final List listAll() {
      // Walking the keys in sortedKeys order makes the list follow key order, not the map's own
      // iteration order.
      Object[] keys = this.sortedKeys();
      ArrayList result = new ArrayList();
      Object[] keyArray = keys;
      int length = keys.length;

      for(int i = 0; i < length; ++i) {
         Object key = keyArray[i];
         result.add((HolyCategory)this.entries.get(key));
      }

      return result;
   }
}
