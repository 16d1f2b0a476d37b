/*
 * Page for picking heroes to decompose. sortedHeroes supplies the idle heroes in natural order,
 * and onResume reloads them into the HeroDecomposeAdapter. That adapter is built on the heroes
 * list, which DecomposeConfirmListener checks before it starts HeroDecomposeTask. initView also
 * adds a confirm button and a hint giving the quality, star and level limit for batch
 * decomposition.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.HeroQuality;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroDecomposeAdapter;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class HeroDecomposeScreen extends BasePage {

    /**
     * Sorting is done in place on whatever list getIdleHeroes returns.
     */
    public static List sortedHeroes() {
        List heroes = GameState.heroList.getIdleHeroes();
        Collections.sort(heroes);
        return heroes;
    }

    protected View createHeaderView() {
        int count = GameState.heroList.getHeroes().size() - 1;

        return new TitleButton("将领:" + count + "/"
                + GameState.playerData.getHeroLimit(), null).getView();
    }

    public void onResume() {
        adapter.clear();
        adapter.addItems(sortedHeroes());
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    List heroes = new ArrayList();

    /**
     * createAdapter returns this field, so it must be set before the base page asks for the
     * adapter.
     */
    protected void initView() {
        adapter = new HeroDecomposeAdapter(heroes);
        super.setTitle("选择要分解的将领");
        setBottomButton("确定", new DecomposeConfirmListener(this));

        // If the quality entry cannot be loaded, the exception is swallowed, no hint is shown, and
        // updateBottomButtons still runs.
        try {
            HeroQuality lv = (HeroQuality) CacheManager.heroQualityTable
                    .getEntry(CacheManager.csCache.getDecomposeQuality());
            setContentLayout(R.layout.gradient_msg);
            ViewUtil.setRichText(content, R.id.gradientMsg, "只有"
                    + TextUtil2.color(lv.getName()
                            + (CacheManager.csCache.getDecomposeStar() + "星"
                                    + CacheManager.csCache.getDecomposeLevel() + "级"),
                            lv.getColor())
                    + "及以下的将领可以批量分解");
        } catch (GameException e) {
        }

        updateBottomButtons();
    }

    @Override
    public void destroy() {
        // content is detached from the controller before the base page is torn down.
        controller.removeContentView(content);
        super.destroy();
    }

    protected BaseItemAdapter createAdapter() {
        return adapter;
    }

}
