/*
 * Orders Pair values by first, descending, then by second, descending; first values 7 and 3 put
 * the 7 first.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.Pair;

import java.util.Comparator;

final class PairComparator implements Comparator {
   @Override
   public final int compare(Object left, Object right) {
      Pair p1 = (Pair)left;
      Pair p2 = (Pair)right;
      return p1.getFirst() == p2.getFirst() ? p2.getSecond() - p1.getSecond() : p2.getFirst() - p1.getFirst();
   }
}
