/*
 * Orders ArmyHolder heroes by count, highest first.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ArmyHolder;

import java.util.Comparator;

final class HeroRankComparator implements Comparator {
   final HeroList list;

   HeroRankComparator(HeroList heroList) {
      this.list = heroList;
   }

   @Override
   public final int compare(Object left, Object right) {
      ArmyHolder a1 = (ArmyHolder)left;
      ArmyHolder a2 = (ArmyHolder)right;
      // Subtracting in reverse order means counts 5 and 8 give 3, so the hero with 8 sorts first.
      return a2.getCount() - a1.getCount();
   }
}
