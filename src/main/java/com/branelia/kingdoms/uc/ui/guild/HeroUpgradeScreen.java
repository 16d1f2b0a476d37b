/*
 * Page listing the heroes from getHeroes, sorted, for choosing one to upgrade. initView fills the
 * HeroUpgradeAdapter and builds the header TitleButton that createHeaderView returns. onResume
 * reloads the list and rewrites the header count against the hero limit.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroUpgradeAdapter;

import java.util.Collections;
import java.util.List;

public final class HeroUpgradeScreen extends BasePage {
    private TitleButton headerView;

    private static List sortedHeroes() {
        List heroes = GameState.heroList.getHeroes();
        Collections.sort(heroes);
        return heroes;
    }

    protected View getMainView() {
        return content;
    }

    @Override
    protected View createHeaderView() {
        // headerView is only set in initView, so initView must run before the header is requested.
        return headerView.getView();
    }

    public void onResume() {
        super.onResume();
        List heroes = sortedHeroes();
        adapter.clear();
        adapter.addItems(heroes);
        adapter.notifyDataSetChanged();
        // Unlike the decompose and devour headers, this count is the full list size with nothing
        // subtracted.
        int heroNum = heroes.size();
        int cap = GameState.playerData.getHeroLimit();
        headerView.setText("将领:" + heroNum + "/" + cap);
    }

    protected void initView() {
        adapter = new HeroUpgradeAdapter();
        List heroes = sortedHeroes();
        adapter.addItems(heroes);
        headerView = new TitleButton("将领:" + heroes.size() + "/"
                + GameState.playerData.getHeroLimit(), null);
        super.setTitle("选择升级将领");
    }

    @Override
    public void destroy() {
        controller.removeContentView(content);
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return adapter;
    }
}
