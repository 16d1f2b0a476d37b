/*
 * Handles a pick in the hero selection list by copying the chosen hero's slot info, properties and
 * details into the owning page's selected list at the page's current slot. An existing entry for
 * that slot is overwritten; otherwise a new HeroSlot is appended. The tip panel is updated
 * afterwards.
 */
package com.branelia.kingdoms.uc.ui.guild;

import java.util.Iterator;

import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.HeroSlot;
import com.branelia.kingdoms.uc.ui.adapter.GeneralListAdapter;

final class GeneralSelectAdapter extends GeneralListAdapter {
    final GeneralSelectPage owner;

    public GeneralSelectAdapter(GeneralSelectPage owner) {
        super(null);
        this.owner = owner;
    }

    @Override
    protected void updateGeneral(ArmyHolder newGeneral) {
        boolean find = false;
        // Every entry whose slot matches is updated, not just the first one.
        for (Iterator iter = owner.selectedGenerals.iterator(); iter.hasNext();) {
            HeroSlot sg = (HeroSlot) iter.next();
            if (sg.getSlot() == owner.slotIndex) {
                sg.setSlotInfo(newGeneral.getSlotInfo(owner.slotIndex));
                sg.setProperty(newGeneral.getProp());
                sg.setDetail(newGeneral.getDetail());
                find = true;
            }
        }
        if (!find) {
            HeroSlot sg = new HeroSlot(owner.slotIndex);
            sg.setSlotInfo(newGeneral.getSlotInfo(owner.slotIndex));
            sg.setProperty(newGeneral.getProp());
            sg.setDetail(newGeneral.getDetail());
            owner.selectedGenerals.add(sg);
        }
        owner.tipPanel.update();
    }
}
