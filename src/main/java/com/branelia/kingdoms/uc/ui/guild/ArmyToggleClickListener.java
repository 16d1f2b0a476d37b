/*
 * Handles the header button on ArmyReviewPage. Each click rebuilds the list about to be shown from
 * the army's current data, relabels the count label and the button, and hands the new adapter to
 * the list view.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.adapter.EnemyEntryAdapter;
import com.branelia.kingdoms.uc.view.TitleButton;

/**
 * Switches ArmyReviewPage between troops and heroes. EnemyEntryAdapter as the current adapter
 * means troops are showing.
 */
final class ArmyToggleClickListener
    implements android.view.View.OnClickListener
{
    final ArmyReviewPage owner;

    ArmyToggleClickListener(ArmyReviewPage armyreviewpage)
    {
        owner = armyreviewpage;
    }

    @Override
    public void onClick(View view)
    {
        if(owner.adapter instanceof EnemyEntryAdapter)
        {
            // Clearing before adding keeps repeated toggles from piling up duplicate rows.
            owner.armyAdapter.clear();
            owner.armyAdapter.addItems(owner.army.getHeroes());
            owner.adapter = owner.armyAdapter;
            TitleButton label = owner.armyLabel;
            // The hero label shows the hero count over the army's hero limit. For example, 3
            // heroes with a limit of 5 gives #hero_limit#3/5.
            StringBuilder stringbuilder = (new StringBuilder("#hero_limit#")).append(owner.getHeroCount()).append("/");
            int i = owner.army.getHeroLimit();
            label.setText(stringbuilder.append(i).toString());
            owner.heroButton.setText("\u67E5\u770B\u58EB\u5175");
        } else
        {
            owner.heroAdapter.clear();
            owner.heroAdapter.addItems(owner.army.getTroops());
            owner.adapter = owner.heroAdapter;
            // Back on troops, the label again shows the summed troop count, as when the page was
            // first built.
            owner.armyLabel.setText((new StringBuilder("#arm#")).append(owner.getArmyCount()).toString());
            owner.heroButton.setText("\u67E5\u770B\u5C06\u9886");
        }
        // The list view is given the swapped adapter before notifying and refreshing, so the
        // change shows without reopening the page.
        owner.listView.setAdapter(owner.adapter);
        owner.adapter.notifyDataSetChanged();
        owner.refresh();
    }
}
