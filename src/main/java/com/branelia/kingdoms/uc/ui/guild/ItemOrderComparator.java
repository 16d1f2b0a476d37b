/*
 * Orders TroopSlot objects by ascending entry id through subtraction; for example, ids 5 and 9
 * give -4, so 5 sorts first.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.TroopSlot;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator
{
    final ItemListPage owner;

    @Override
    public final int compare(Object o1, Object o2)
    {
        TroopSlot slot = (TroopSlot)o1;
        TroopSlot slot1 = (TroopSlot)o2;
        return slot.getEntry().getId() - slot1.getEntry().getId();
    }

    ItemOrderComparator(ItemListPage itemlistpage)
    {
        owner = itemlistpage;
    }
}
