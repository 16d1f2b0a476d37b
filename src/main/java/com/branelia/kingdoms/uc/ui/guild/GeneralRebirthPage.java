/*
 * Lists the heroes for which canRebirth holds, sorted from highest level to lowest by
 * RebirthLevelComparator. Once the content view exists, refresh rebuilds the adapter from that
 * list each time. tryRebirth either refreshes or, when no hero qualifies, puts a tip naming every
 * enabled hero type into the tip panel.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.text.TextUtils;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.HeroInheritAdapter;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class GeneralRebirthPage extends BasePage {

    private List loadRebirthableGenerals() {
        List list = new ArrayList();
        for (Iterator iter = GameState.heroList.getHeroes().iterator(); iter
                .hasNext();) {
            ArmyHolder holder = (ArmyHolder) iter.next();
            if (holder.canRebirth())
                list.add(holder);
        }
        // Collections.sort is stable, so heroes of equal level keep their heroList order; levels
        // 40, 60, 60 come out as 60, 60, 40.
        Collections.sort(list, new RebirthLevelComparator(this));
        return list;
    }

    @Override
    public void refresh() {
        if (content == null) { // not built yet: opening it comes back here
            super.refresh();
            return;
        }
        // The list is rebuilt on every refresh instead of reusing the generals field that
        // tryRebirth sets.
        List list = loadRebirthableGenerals();
        adapter.clear();
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
        super.refresh();
        // With nothing to list, the tip panel is updated after super.refresh.
        if (list.isEmpty())
            tipPanel.update();
    }

    @Override
    protected void initView() {
        super.setTitle("选择转生将领");
        super.setContentLayout(R.layout.extent_review_top);
        ViewUtil.setText(findView(R.id.topDesc), "天选及以上6星60级的将领可以进行转生");
    }

    public void tryRebirth() {
        generals = loadRebirthableGenerals();
        if (CollectionUtil.isEmpty(generals)) {
            // When the enabled type list is empty, no tip is shown and the page is left as it was.
            List list = CacheManager.heroTypeTable.listEnabled();
            if (!CollectionUtil.isEmpty(list)) {
                StringBuilder builder = new StringBuilder(
                        "你还没有能转生的将领<br>");
                builder.append("<br>只有6星60级的");
                String name;
                // The update clause runs after the body reads each name, so every name lands in
                // brackets. Names A and B give "&lt;A>&lt;B>", with only the opening bracket
                // HTML-encoded.
                for (Iterator iter = list.iterator(); iter.hasNext(); builder
                        .append(TextUtils.htmlEncode("<")).append(name)
                        .append(">"))
                    name = (String) iter.next();

                builder.append("将领才能转生");
                tipPanel.showTip(builder.toString());
            }
        } else {
            // refresh calls loadRebirthableGenerals again, so the list built above only serves the
            // emptiness check.
            refresh();
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new HeroInheritAdapter();
    }

    private List generals;
}
