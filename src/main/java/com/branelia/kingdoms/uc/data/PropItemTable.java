/*
 * Caches item rows by id and, after loading, also buckets them into per-level lists in byLevel.
 * parseRow reads 24 fields in fixed column order. listSorted returns only the listed items,
 * ordered by sort order.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PropItemTable extends CsvCache {
   /**
    * Maps a level, boxed to Integer, to the list of items at that level; load fills it.
    */
   private HashMap byLevel = new HashMap();

   @Override
   public final Object keyOf(Object row) {
      return ((Item)row).getId();
   }

   @Override
   public final Object parseRow(String line) {
      // Each read* call consumes one field, so a new column needs a new call at the same position,
      // or every later field shifts.
      Item item = new Item();
      StringBuilder builder = new StringBuilder(line);
      item.setId(TextUtil2.readInt(builder));
      item.setName(TextUtil2.readString(builder));
      item.setDesc(TextUtil2.readString(builder));
      item.setCost(TextUtil2.readLong(builder));
      item.setCategory(TextUtil2.readInt(builder));
      item.setSubCategory(TextUtil2.readInt(builder));
      item.setRarity(TextUtil2.readInt(builder));
      item.setUseValue(TextUtil2.readLong(builder));
      item.setSellValue(TextUtil2.readLong(builder));
      item.setIconId(TextUtil2.readInt(builder));
      item.setMaxStack(TextUtil2.readLong(builder));
      item.setStackLimit(TextUtil2.readLong(builder));
      item.setStat1(TextUtil2.readInt(builder));
      item.setStat2(TextUtil2.readInt(builder));
      item.setStat3(TextUtil2.readInt(builder));
      item.setStat4(TextUtil2.readInt(builder));
      item.setStat5(TextUtil2.readInt(builder));
      item.setStat6(TextUtil2.readInt(builder));
      item.setStat7(TextUtil2.readInt(builder));
      item.setTitle(TextUtil2.readString(builder));
      item.setSortOrder(TextUtil2.readInt(builder));
      item.setGroupIndex(TextUtil2.readInt(builder));
      // This column is read as a list of ints by nextIntList, unlike the scalar fields around it.
      item.setExtra(TextUtil2.nextIntList(builder));
      item.setLimit(TextUtil2.readLong(builder));
      return item;
   }

   @Override
   public final String fileName() {
      return "prop_item.csv";
   }

   /**
    * Filters by isListed before sorting, so unlisted items never appear; the sort alone fixes the
    * order, whatever order the map gives.
    */
   public final List listSorted() {
      ArrayList result = new ArrayList();
      Iterator iterator = this.entries.entrySet().iterator();

      while(iterator.hasNext()) {
         Item item = (Item)((Map.Entry)iterator.next()).getValue();
         if(item.isListed()) {
            result.add(item);
         }
      }

      Collections.sort(result, new PropItemSortComparator(this));
      return result;
   }

   // after loading, groups the items by level
   @Override
   public final void load() throws GameException {
      // The base load must fill entries first, because the grouping below reads from it.
      super.load();

      int level;
      Object key;
      ArrayList items;
      // The update clause runs after each body pass, so each item is appended to the list that the
      // body just fetched or created for its level.
      for(Iterator iterator = this.entries.keySet().iterator(); iterator.hasNext(); items.add((Item)this.entries.get(key))) {
         key = iterator.next();
         Item item = (Item)this.entries.get(key);
         level = item.getLevel();
         if(!this.byLevel.containsKey(level)) {
            this.byLevel.put(level, new ArrayList());
         }

         items = (ArrayList)this.byLevel.get(level);
      }

   }
}
