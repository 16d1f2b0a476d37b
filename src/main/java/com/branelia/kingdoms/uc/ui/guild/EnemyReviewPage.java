/*
 * Page that shows the enemies of one campaign entry as an expandable list, with an optional hero
 * card above it. setEnemy stores the CampaignInfo and EnemyQuery and opens the page. initView then
 * builds the hero card from enemyModel.getHero, and buildGroups splits fixed bosses, random bosses
 * and fixed enemies into groups, each looked up by the query id. Every group is expanded and group
 * clicks are swallowed, so the list stays fully open. createHeaderView and initView both read the
 * two fields, so setEnemy is the way in.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.EnemyGroup;
import com.branelia.kingdoms.uc.model.CampaignInfo;
import com.branelia.kingdoms.uc.model.Effect;
import com.branelia.kingdoms.uc.query.EnemyQuery;
import com.branelia.kingdoms.uc.ui.adapter.ReviewEnemyAdapter;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.widget.IconHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EnemyReviewPage extends BasePage
{
    private CampaignInfo enemyModel;
    private ExpandableListView listView;
    private EnemyQuery enemyQuery;
    /**
     * The hero read in initView. HeroSkillClickListener reads its troops when the card is tapped.
     */
    BattleLog selectedHero;
    /**
     * Card view for the selected hero, or null when the entry has none. buildGroups adds it to the
     * list as a header that cannot be selected.
     */
    protected View headerView;

    public EnemyReviewPage()
    {
        headerView = null;
    }

    /**
     * Builds at most three groups, one for each source that is not empty, so an empty source
     * leaves no empty heading.
     */
    private void buildGroups()
    {
        ArrayList arraylist = new ArrayList();
        // The fixed-boss list is kept in a local because the random-boss title subtracts its size.
        List list = enemyModel.getFixedBosses(enemyQuery.getId());
        if(!ListUtil.isNull(list))
        {
            EnemyGroup enemygroup = new EnemyGroup(1);
            enemygroup.setTitle("\u56FA\u5B9A\u51FA\u573ABOSS");
            enemygroup.setItems(list);
            arraylist.add(enemygroup);
        }
        List list1 = enemyModel.getRandomBosses(enemyQuery.getId());
        if(!ListUtil.isNull(list1))
        {
            EnemyGroup enemygroup1 = new EnemyGroup(2);
            int j = enemyModel.getBossCount(enemyQuery.getId());
            // The random-boss title shows the size of the random pool and how many of them appear,
            // which is the boss count minus the fixed bosses. With 5 random bosses, a boss count
            // of 3 and 1 fixed boss, the numbers shown are 5 and 2.
            enemygroup1.setTitle((new StringBuilder("\u968F\u673A\u51FA\u573ABOSS(")).append(list1.size()).append("\u9009").append(j - list.size()).append(")").toString());
            enemygroup1.setItems(list1);
            arraylist.add(enemygroup1);
        }
        ArrayList arraylist1 = enemyModel.getFixedEnemies(enemyQuery.getId());
        if(!ListUtil.isNull(arraylist1))
        {
            EnemyGroup enemygroup2 = new EnemyGroup(3);
            enemygroup2.setTitle("\u56FA\u5B9A\u51FA\u573A\u654C\u519B");
            enemygroup2.setItems(arraylist1);
            arraylist.add(enemygroup2);
        }
        // Sorting by type puts the groups in the order 1, 2, 3: fixed bosses, random bosses, then
        // fixed enemies.
        Collections.sort(arraylist, new GroupComparator(this));
        ReviewEnemyAdapter adapter = new ReviewEnemyAdapter(arraylist);
        adapter.setGuild(enemyModel.getHero(enemyQuery.getId()));
        // The header is added only once, so reopening the page skips it when a header is already
        // present. It goes in before setAdapter, which older ListView versions require.
        if(listView.getHeaderViewsCount() == 0 && headerView != null)
            listView.addHeaderView(headerView, null, false);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Each group is expanded by index after the adapter is set, since expandGroup works on the
        // adapter's groups.
        for(int i = 0; i < arraylist.size(); i++)
            listView.expandGroup(i);

        // GroupClickBlocker consumes every group click, so the expanded groups cannot be
        // collapsed.
        listView.setOnGroupClickListener(new GroupClickBlocker(this));
    }

    public void setEnemy(CampaignInfo enemymodel, EnemyQuery enemyquery)
    {
        enemyModel = enemymodel;
        enemyQuery = enemyquery;
        open();
    }

    @Override
    protected View createHeaderView()
    {
        View view = controller.inflate(R.layout.review_enemy_cnt);
        // The header text is the #arm# prefix followed by the enemy count for the query id.
        ViewUtil.setText(view, R.id.btnName, (new StringBuilder("#arm#")).append(enemyModel.getEnemyCount(enemyQuery.getId())).toString());
        return view;
    }

    @Override
    protected void initView()
    {
        super.setTitle("\u67E5\u770B\u654C\u60C5");
        setContentLayout(R.layout.review_enemy_expand_list);
        listView = (ExpandableListView)content.findViewById(R.id.listView);
        // A null hero means no card is built and headerView stays null.
        selectedHero = enemyModel.getHero(enemyQuery.getId());
        View view = null;
        if(selectedHero != null)
        {
            View view1 = controller.inflate(R.layout.review_enemy_hero_item);
            IconHelper.setHeroIcon(view1, selectedHero);
            ViewUtil.setText(view1, R.id.name, selectedHero.getName());
            ViewUtil.setText(view1, R.id.lv, (new StringBuilder("LV ")).append(selectedHero.getLevel()).toString());
            int j = selectedHero.getTroops().size();
            // With fewer than two troop entries, the card's second line is hidden.
            if(j < 2)
                ViewUtil.hideChild(view1, R.id.line2);
            // Only four text slots exist, so troop entries past the fourth are skipped by the if
            // chain. Each slot reads as name and count: a prop named Archer with count 120 shows
            // as Archer: 120.
            for(int i = 0; i < j; i++)
            {
                Effect effect = (Effect)selectedHero.getTroops().get(i);
                String s = (new StringBuilder(String.valueOf(effect.getProp().getName()))).append(": ").append(effect.getCount()).toString();
                if(0 == i)
                    ViewUtil.setText(view1, R.id.arm1, s);
                else
                if(1 == i)
                    ViewUtil.setText(view1, R.id.arm2, s);
                else
                if(2 == i)
                    ViewUtil.setText(view1, R.id.arm3, s);
                else
                if(3 == i)
                    ViewUtil.setText(view1, R.id.arm4, s);
            }

            List list = selectedHero.getSkills();
            ViewUtil.addSkills(list, (ViewGroup)view1.findViewById(R.id.skill));
            // Tapping the card shows this skill list together with the hero's troops.
            view1.setOnClickListener(new HeroSkillClickListener(this, list));
            view = view1;
        }
        // headerView is set before buildGroups, which adds it to the list.
        headerView = view;
        buildGroups();
    }
}
