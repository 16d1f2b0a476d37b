/*
 * Click handler for ArmyHeroPage that flips its showingArmy flag and switches the list between the
 * army and hero adapters, relabelling the toggle button to match.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class ArmyToggleListener implements View.OnClickListener
{
    final ArmyHeroPage owner;

    ArmyToggleListener(ArmyHeroPage armyHeroPage)
    {
        owner = armyHeroPage;
    }

    @Override
    public void onClick(View view)
    {
        if(!owner.showingArmy)
        {
            owner.showingArmy = true;
            owner.prepareArmy();
            owner.currentAdapter = owner.armyAdapter;
            owner.toggleButton.setText("\u67E5\u770B\u58EB\u5175");
        } else
        {
            owner.showingArmy = false;
            // resetState is a static helper taking the page. It runs before the hero adapter is
            // put back.
            ArmyHeroPage.resetState(owner);
            owner.currentAdapter = owner.heroAdapter;
            owner.toggleButton.setText("\u67E5\u770B\u5C06\u9886");
        }
        // Both branches end here, handing the chosen adapter to the list view and refreshing the
        // page.
        owner.listView.setAdapter(owner.currentAdapter);
        owner.refreshView();
    }
}
