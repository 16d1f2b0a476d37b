/*
 * Page for choosing the heroes that a given hero will devour. heroes is the caller's list and is
 * handed to HeroDevourAdapter. selectedHeroes is a copy taken at construction: interceptBack
 * restores it on back, and DevourConfirmListener overwrites it first so the edits survive.
 * CostRefreshListener calls updateCostAndGain so the experience and gold figures follow the
 * selection.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BaseListPage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroDevourAdapter;
import com.branelia.kingdoms.uc.util.HeroUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class HeroDevourScreen extends BaseListPage {

    private ArmyHolder hero;
    List heroes;
    List selectedHeroes;
    private View costAndGainView;

    public HeroDevourScreen(ArmyHolder hero, List heroes) {
        this.hero = hero;
        this.heroes = heroes;
        selectedHeroes = new ArrayList();
        selectedHeroes.addAll(heroes);
    }

    /**
     * Cost is the target's level times the configured devour cost times the number of heroes
     * chosen; for example, level 10, cost 5 and 3 heroes give 150. Until initView finds
     * costAndGainView, nothing happens.
     */
    final void updateCostAndGain() {
        if (costAndGainView != null) {
            ViewUtil.setText(costAndGainView, R.id.gainExp, "可获得经验:" + totalExp());
            ViewUtil.setText(costAndGainView, R.id.cost,
                    "需消耗金币:"
                            + (hero.getLevel()
                                    * CacheManager.csCache
                                            .getDevourCost() * heroes
                                        .size()));
        }
    }

    /**
     * Sums HeroUtil.getExp over the chosen heroes; an empty selection gives 0.
     */
    private int totalExp() {
        int sum = 0;
        for (Iterator iter = heroes.iterator(); iter.hasNext();) {
            ArmyHolder hero = (ArmyHolder) iter.next();
            sum += HeroUtil.getExp(hero);
        }
        return sum;
    }

    /**
     * Candidates are all heroes except locked ones, the target itself and ids in fiefStatus,
     * sorted by ScoreComparator. The local list shadows the heroes field, so the selection is not
     * touched.
     */
    public void loadData(ListData hj) {
        List list = GameState.heroList.getHeroes();
        List heroes = new ArrayList();
        ArmyHolder temp;
        for (Iterator iter = list.iterator(); iter.hasNext();) {
            temp = (ArmyHolder) iter.next();
            if (temp.isLocked() || temp.getId() == hero.getId()
                    || GameState.fiefStatus.contains(temp.getId()))
                continue;
            heroes.add(temp);
        }

        Collections.sort(heroes, new ScoreComparator(this));

        hj.setResult(heroes);
        hj.setTotal(heroes.size());
    }

    @Override
    public void onResult(Object hj) {
    }

    protected View createHeaderView() {
        int count = GameState.heroList.getHeroes().size() - 1;
        return new TitleButton("将领:" + count + "/"
                + GameState.playerData.getHeroLimit(), null).getView();
    }

    public void onResume() {
        updateCostAndGain();
        super.onResume();
    }

    @Override
    public boolean interceptBack() {
        heroes.clear();
        heroes.addAll(selectedHeroes);
        return super.interceptBack();
    }

    protected void initView() {
        adapter = new HeroDevourAdapter(hero, heroes, new CostRefreshListener(
                this));
        super.setTitle("选择吞噬将领");
        setBottomButton("确定", new DevourConfirmListener(this));

        setContentLayout(R.layout.hero_devour_choose_upcontent);
        // Must come after setContentLayout, because the view is looked up inside content.
        costAndGainView = content.findViewById(R.id.costAndGainLayout);
        updateBottomButtons();
    }

    @Override
    public void destroy() {
        controller.removeContentView(content);
        super.destroy();
    }

    protected BaseItemAdapter createAdapter() {
        return adapter;
    }

    public void reload() {
        resetData();
        refreshList();
    }

}
