/*
 * Orders HeroProp entries by ascending sort order, for HeroPropTable.getVisibleHeroes.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroProp;

import java.util.Comparator;

final class HeroPropComparator implements Comparator {
   final HeroPropTable table;

   HeroPropComparator(HeroPropTable heroPropTable) {
      this.table = heroPropTable;
   }

   @Override
   public final int compare(Object left, Object right) {
      HeroProp p1 = (HeroProp)left;
      HeroProp p2 = (HeroProp)right;
      // A negative result puts p1 first; sort orders 3 and 5 give -2.
      return p1.getSortOrder() - p2.getSortOrder();
   }
}
