/*
 * Callback passed to IdentifyTask for HeroDismissPanel. onAction rebinds each troop row from the
 * hero's troop list and then hides the identify button.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.model.CombatRules;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class IdentifyCallback
    implements ActionCallback
{
    final IdentifyClickListener owner;

    IdentifyCallback(IdentifyClickListener identifyclicklistener)
    {
        owner = identifyclicklistener;
    }

    @Override
    public void onAction()
    {
        // Row i of contentGroup is rebound with troop i. The rows must therefore be in troop-list
        // order, with at least as many rows as troops, and each troop must be a CombatRules.
        for(int i = 0; i < owner.panel.hero.getTroops().size(); i++)
            owner.panel.bindItemView((ViewGroup)owner.panel.contentGroup.getChildAt(i), (CombatRules)owner.panel.hero.getTroops().get(i));

        // The identify button is hidden once the rows are redrawn.
        ViewUtil.hideChild(owner.panel.content, R.id.identify);
    }
}
