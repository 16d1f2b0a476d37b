/*
 * Orders heroes for HeroList.getHeroesByOwner: higher rank first, then higher level, then higher
 * count.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ArmyHolder;

import java.util.Comparator;

final class HeroSortComparator implements Comparator {
   final HeroList list;

   HeroSortComparator(HeroList heroList) {
      this.list = heroList;
   }

   @Override
   public final int compare(Object left, Object right) {
      ArmyHolder a1 = (ArmyHolder)left;
      ArmyHolder a2 = (ArmyHolder)right;
      // Rank 2 comes before rank 1 whatever the levels are. At equal rank and level, a count of 9
      // sorts before a count of 4.
      return a1.getRank().getValue() == a2.getRank().getValue() ? (a1.getLevel() == a2.getLevel() ? a2.getCount() - a1.getCount() : a2.getLevel() - a1.getLevel()) : a2.getRank().getValue() - a1.getRank().getValue();
   }
}
