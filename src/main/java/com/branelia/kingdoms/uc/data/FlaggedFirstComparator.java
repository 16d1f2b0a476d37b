/*
 * Orders armies so flagged ones come first; two flagged or two unflagged armies compare equal, so
 * a stable sort keeps their order.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.Army;

import java.util.Comparator;

final class FlaggedFirstComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Army firstArmy = (Army)first;
      Army secondArmy = (Army)second;
      return firstArmy.isFlagged() && !secondArmy.isFlagged()?-1:(!firstArmy.isFlagged() && secondArmy.isFlagged()?1:0);
   }
}
