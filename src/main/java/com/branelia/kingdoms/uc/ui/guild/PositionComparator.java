/*
 * Orders HeroSlot objects by ascending slot position, so TroopSetupPage can sort its hero list
 * into slot order before binding icons.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.HeroSlot;

import java.util.Comparator;

final class PositionComparator implements Comparator {
   final TroopSetupPage owner;

   PositionComparator(TroopSetupPage owner) {
      this.owner = owner;
   }

   @Override
   public final int compare(Object first, Object second) {
      HeroSlot firstSlot = (HeroSlot)first;
      HeroSlot secondSlot = (HeroSlot)second;
      return firstSlot.getPosition() - secondSlot.getPosition();
   }
}
