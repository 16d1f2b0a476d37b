/*
 * Orders items by ascending sort order, using the difference of the values;
 * PropItemTable.listSorted applies it to listed items.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.Item;

import java.util.Comparator;

final class PropItemSortComparator implements Comparator {
   PropItemSortComparator(PropItemTable table) {}

   @Override
   public final int compare(Object first, Object second) {
      Item firstItem = (Item)first;
      Item secondItem = (Item)second;
      return firstItem.getSortOrder() - secondItem.getSortOrder();
   }
}
