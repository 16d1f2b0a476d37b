package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.TroopSlot;

import java.util.Comparator;

final class ItemOrderComparator implements Comparator
{
    final ItemListPage owner;

    @Override
    public final int compare(Object obj, Object obj1)
    {
        TroopSlot slot = (TroopSlot)obj;
        TroopSlot slot1 = (TroopSlot)obj1;
        return slot.getEntry().getId() - slot1.getEntry().getId();
    }

    ItemOrderComparator(ItemListPage itemlistpage)
    {
        owner = itemlistpage;
    }
}
