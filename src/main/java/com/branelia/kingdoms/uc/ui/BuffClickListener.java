/*
 * Handles a tap on one buff icon in a BuffPanel. Monster buffs open a MonsterDialog for the
 * panel's city. Other buffs toggle the panel's shared description view, filling it with the buff
 * name and a tip. For battle-attribute buffs the tip is rebuilt from cached attribute and building
 * data, and it falls back to the buff's own description when a lookup returns null or throws.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrUtil;
import com.branelia.kingdoms.uc.model.BattleAttrInfo;
import com.branelia.kingdoms.uc.model.BuffStyleInfo;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.protocol.RoleStatus;
import com.branelia.kingdoms.uc.ui.dialog.MonsterDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class BuffClickListener implements View.OnClickListener {
    BuffClickListener(BuffPanel owner, BuffStyleInfo buff, int id) {
        this.owner = owner;
        this.buff = buff;
        this.buffId = id;
    }

    final BuffPanel owner;
    private final BuffStyleInfo buff;
    private final int buffId;

    @Override
    public final void onClick(View v) {
        if (buff == null) {
            return;
        }
        // The monster dialog replaces the description view, so that view is hidden.
        if (buff.getType() == RoleStatus.ROLE_STATUS_MONSTER.number) {
            new MonsterDialog(buff, owner.cityId).show();
            ViewUtil.hide(owner.descPanel);
            return;
        } else {
            String tip = buff.getDesc();

            if (buff.getType() == RoleStatus.ROLR_STATUS_BATTLE_ATTR.number) {
                try {
                    // buffId is the id from the buff entry and is used here as the
                    // battle-attribute key; that attribute's id then keys the building table. For
                    // example, a building named "Farm", a value formatted by AttrUtil and the unit
                    // "%" give "Farm" + value + "%".
                    BattleAttrInfo battleAttr = CacheManager.battleAttrCache
                            .getById(buffId);
                    if (battleAttr != null) {
                        int bId = battleAttr.getAttrId();
                        int value = buff.getValue();
                        BuildingInfo info = (BuildingInfo) CacheManager.
                                dungeonTable
                                        .getEntry(Integer.valueOf(bId));
                        if (info != null) {
                            tip = info.getName() + AttrUtil.formatValue(value) + battleAttr.getUnit();
                        }
                    }
                } catch (GameException e) {
                    // A lookup failure is only printed, and the plain description is shown.
                    e.printStackTrace();
                }
            }

            // The tag holds the last shown buff type, not the buff itself. Tapping any buff of the
            // same type while the view is open therefore closes it instead of refreshing it.
            if (owner.descPanel.getVisibility() != View.GONE) {
                Object temp = owner.descPanel.getTag();
                if (temp != null && buff.getType() == (Integer) temp) {
                    ViewUtil.hide(owner.descPanel);
                    return;
                }
            }
            ViewUtil.show((View) owner.descPanel);

            ViewUtil.setText(owner.descPanel.findViewById(R.id.title), buff.getName());
            ViewUtil.setText(owner.descPanel.findViewById(R.id.buff_desc), tip);

            // The type is stored as a boxed Integer, matching the cast in the check above.
            owner.descPanel.setTag(buff.getType());
        }
    }
}
