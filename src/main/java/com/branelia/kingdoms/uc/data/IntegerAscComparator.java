/*
 * Sorts Integer values in ascending order by their difference; listRegionIds uses it to order the
 * distinct fief groups.
 */
package com.branelia.kingdoms.uc.data;

import java.util.Comparator;

final class IntegerAscComparator implements Comparator {
   IntegerAscComparator(HolyFiefTable table) {}

   @Override
   public final int compare(Object first, Object second) {
      Integer firstValue = (Integer)first;
      Integer secondValue = (Integer)second;
      return firstValue.intValue() - secondValue.intValue();
   }
}
