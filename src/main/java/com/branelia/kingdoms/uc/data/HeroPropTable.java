/*
 * Caches prop_hero.csv as HeroProp entries keyed by id, with row parsing left to HeroProp.parse.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroProp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HeroPropTable extends CsvCache {
   @Override
   public final Object keyOf(Object entry) {
      return ((HeroProp)entry).getId();
   }

   @Override
   public final Object parseRow(String line) {
      return HeroProp.parse(line);
   }

   @Override
   public final String fileName() {
      return "prop_hero.csv";
   }

   /**
    * Builds a new list of the visible entries from the cache map, then sorts it by ascending sort
    * order. The order in which the map iterates therefore does not reach callers.
    */
   public final List getVisibleHeroes() {
      List list = new ArrayList();
      Set es = this.entries.entrySet();
      Iterator iterator = es.iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         HeroProp prop = (HeroProp)entry.getValue();
         if (prop.isVisible()) {
            list.add(prop);
         }
      }

      Collections.sort(list, new HeroPropComparator(this));
      return list;
   }
}
