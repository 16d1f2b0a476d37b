/*
 * Orders holy fiefs by ascending sort order, using the difference of the two values;
 * listIdsByKindAndRegion sorts its matches with it.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HolyFief;

import java.util.Comparator;

final class HolyFiefOrderComparator implements Comparator {
   HolyFiefOrderComparator(HolyFiefTable table) {}

   @Override
   public final int compare(Object first, Object second) {
      HolyFief firstFief = (HolyFief)first;
      HolyFief secondFief = (HolyFief)second;
      return firstFief.getSortOrder() - secondFief.getSortOrder();
   }
}
