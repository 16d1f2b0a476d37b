/*
 * Keeps holy fief rows in a lazily loaded map keyed by id and derives id lists from them. Each
 * query goes through getRows or getEntry, which load the CSV on first use. The query then filters
 * the map values, sorts the matches with a comparator and returns ids or groups. getRows returns a
 * HashMap, whose iteration order is unspecified, so each result's order comes only from its sort
 * step.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.HolyFief;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HolyFiefTable extends LazyMapDataTable {
   @Override
   public final Object keyOf(Object row) {
      return ((HolyFief)row).getId();
   }

   @Override
   public final Object parseRow(String line) {
      return HolyFief.parse(line);
   }

   @Override
   public final String fileName() {
      return "holy_fief.csv";
   }

   /**
    * Returns "" when the id is not in this table or when the lookup throws. The name itself is
    * read from CacheManager.holyFiefTable.
    */
   public final String getNameById(long id) {
      String name;
      // A miss returns the empty name without trying the lookup below.
      if(!this.containsId(Long.valueOf(id))) {
         name = "";
      } else {
         name = "";
         try {
            HolyFief fief = (HolyFief)CacheManager.holyFiefTable.getEntry(Long.valueOf(id));
            // kind 1 gets the "圣都" prefix
            name = 1 == fief.getKind() ? "圣都 " + fief.getName() : fief.getName();
         } catch (GameException e) {
            // lookup failure yields an empty name
         }
      }

      return name;
   }

   /**
    * Collects fiefs that match both kind and region, orders them by ascending sort order and
    * returns their ids as Long. With no match the list is empty.
    */
   public final List listIdsByKindAndRegion(byte kind, int region) {
      ArrayList ids = new ArrayList();
      ArrayList matches = new ArrayList();
      Iterator iterator = this.getRows().values().iterator();

      while(iterator.hasNext()) {
         HolyFief fief = (HolyFief)iterator.next();
         if(fief.getKind() == kind && fief.getRegion() == region) {
            matches.add(fief);
         }
      }

      Collections.sort(matches, new HolyFiefOrderComparator(this));
      Iterator sortedIterator = matches.iterator();

      while(sortedIterator.hasNext()) {
         ids.add(Long.valueOf(((HolyFief)sortedIterator.next()).getId()));
      }

      return ids;
   }

   /**
    * Works like listIdsByKindAndRegion, but fixed to kind 3 and filtered by group. For example,
    * two group-4 fiefs with sort orders 7 and 2 return the order-2 fief's id first.
    */
   public final List loadSegment(int group) {
      ArrayList ids = new ArrayList();
      ArrayList matches = new ArrayList();
      Iterator iterator = this.getRows().values().iterator();

      while(iterator.hasNext()) {
         HolyFief fief = (HolyFief)iterator.next();
         if(fief.getKind() == 3 && fief.getGroup() == group) {
            matches.add(fief);
         }
      }

      Collections.sort(matches, new HolyFiefRankComparator(this));
      Iterator sortedIterator = matches.iterator();

      while(sortedIterator.hasNext()) {
         ids.add(Long.valueOf(((HolyFief)sortedIterator.next()).getId()));
      }

      return ids;
   }

   public final boolean containsId(Long id) {
      return this.getRows().containsKey(id);
   }

   /**
    * Returns each distinct group among kind-3 fiefs once, in ascending order; groups 5, 2, 5 give
    * [2, 5].
    */
   public final List listRegionIds() {
      ArrayList fiefs = new ArrayList();
      Iterator iterator = this.getRows().values().iterator();

      while(iterator.hasNext()) {
         HolyFief fief = (HolyFief)iterator.next();
         if(fief.getKind() == 3) {
            fiefs.add(fief);
         }
      }

      ArrayList groups = new ArrayList();
      Iterator fiefIterator = fiefs.iterator();

      while(fiefIterator.hasNext()) {
         HolyFief fief = (HolyFief)fiefIterator.next();
         if(!groups.contains(Integer.valueOf(fief.getGroup()))) {
            groups.add(Integer.valueOf(fief.getGroup()));
         }
      }

      Collections.sort(groups, new IntegerAscComparator(this));
      return groups;
   }
}
