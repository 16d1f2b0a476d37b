/*
 * Page that shows one army either as its troop entries or as its heroes, with a header button to
 * switch between them and a title label showing a count. setArmy stores the army and opens the
 * page at once when both lists are present; otherwise ArmyDataLoader opens it once loading
 * finishes. heroAdapter and armyAdapter are built once in the constructor and kept for the page's
 * life. ArmyToggleClickListener reads and swaps them through the package-visible fields.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.model.ArmyData;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.ui.adapter.ArmyListAdapter;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.EnemyEntryAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;

import java.util.Iterator;

public final class ArmyReviewPage extends BasePage
{
    ArmyData army;
    EnemyEntryAdapter heroAdapter;
    ArmyListAdapter armyAdapter;
    TitleButton heroButton;
    TitleButton armyLabel;

    public ArmyReviewPage()
    {
        heroAdapter = new EnemyEntryAdapter();
        armyAdapter = new ArmyListAdapter();
    }

    final int getHeroCount()
    {
        // Returns 0 while no army or no hero list is set, so a label can be built before loading
        // finishes.
        return army != null && army.getHeroes() != null ? army.getHeroes().size() : 0;
    }

    /**
     * Sums the count of every troop entry rather than counting entries: entries with counts 30 and
     * 20 give 50. Returns 0 while the army or its troop list is missing.
     */
    final int getArmyCount()
    {
        int i = 0;
        if(army == null || army.getTroops() == null)
            return i;
        Iterator iterator = army.getTroops().iterator();
        do
        {
            if(!iterator.hasNext())
                return i;
            // Each troop element is cast to EnemyEntry, so the troop list may hold only that type.
            EnemyEntry enemyentry = (EnemyEntry)iterator.next();
            i += enemyentry.getCount();
        } while(true);
    }

    public void setArmy(ArmyData armydata)
    {
        army = armydata;
        // When either list is null, open() runs only after ArmyDataLoader succeeds.
        if(armydata.getTroops() == null || armydata.getHeroes() == null)
        {
            (new ArmyDataLoader(this, (byte)0)).start();
        } else
        {
            open();
        }
    }

    @Override
    protected View createHeaderView()
    {
        // The button's listener swaps between the troop and hero lists; heroButton is kept in a
        // field so that listener can relabel it.
        heroButton = new TitleButton("\u67E5\u770B\u5C06\u9886", new ArmyToggleClickListener(this));
        return heroButton.getView();
    }

    @Override
    protected View createExtraTitleView()
    {
        // The label starts with the #arm# prefix and the summed troop count, matching the troop
        // list that createAdapter puts in heroAdapter.
        armyLabel = new TitleButton((new StringBuilder("#arm#")).append(getArmyCount()).toString(), null);
        return armyLabel.getView();
    }

    @Override
    public void onResume()
    {
        // The view is refreshed before the base onResume runs.
        refresh();
        super.onResume();
    }

    @Override
    protected void initView()
    {
        // Reads army directly, so the army must be set before the page builds its view.
        heroAdapter.addItems(army.getArmInfo());
        armyAdapter.setArmy(army);
        super.setTitle("\u68C0\u9605\u519B\u961F");
    }

    @Override
    protected String getEmptyText()
    {
        String s;
        // The empty text is picked by the type of the adapter currently shown, so it follows the
        // toggle.
        if(adapter instanceof EnemyEntryAdapter)
            s = "\u6CA1\u6709\u58EB\u5175";
        else
            s = "\u6CA1\u6709\u5C06\u9886";
        return s;
    }

    @Override
    protected BaseItemAdapter createAdapter()
    {
        // The troop list goes into heroAdapter, the adapter type ArmyToggleClickListener treats as
        // the troop view.
        heroAdapter.addItems(army.getTroops());
        return heroAdapter;
    }
}
