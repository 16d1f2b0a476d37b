/*
 * Shows the heroes that can pass on their strength through inheritance: those whose hero type
 * allows it and that have been appraised. tryInherit rebuilds that list and either refreshes the
 * page or, when the list is empty, shows a one-button dialog whose InheritConfirmListener opens
 * the recruit page. onResume reloads the same list into the adapter, so returning to the page
 * picks up heroes that changed in the meantime.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.SelectInheritAdapter;
import com.branelia.kingdoms.uc.ui.dialog.MessageDialog;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GeneralInheritPage extends BasePage {

    /**
     * Walks every hero in GameState.heroList in its stored order. Both checks must pass, so an
     * appraised hero whose type cannot inherit is left out.
     */
    private static List loadInheritableGenerals() {
        List generals = new ArrayList();
        for (Iterator iter = GameState.heroList.getHeroes().iterator(); iter
                .hasNext();) {
            ArmyHolder holder = (ArmyHolder) iter.next();
            if (holder.getHeroType().canInherit() && holder.isAppraised()) {
                generals.add(holder);
            }
        }
        return generals;
    }

    @Override
    public void onResume() {
        // The adapter is cleared and refilled before notifying, so stale entries from the last
        // visit do not remain.
        generals = loadInheritableGenerals();
        adapter.clear();
        adapter.addItems(generals);
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    protected void initView() {
        super.setTitle("选择传承将领");
        super.setContentLayout(R.layout.extent_review_top);
        ViewUtil.setText(findView(R.id.topDesc), "将领必须鉴定后才可以传承");
    }

    public void tryInherit() {
        generals = loadInheritableGenerals();
        if (CollectionUtil.isEmpty(generals)) {
            MessageDialog msgDialog = new MessageDialog("没有可传承的将领");
            msgDialog.setSingleButton();
            msgDialog.setButtonText("现在去招募");
            // The inherit title from the hero type table is used twice in the message as the
            // minimum level.
            String level = CacheManager.heroTypeTable.getInheritTitle();
            String msg = "你当前没有" + level + "以上将领，只有" + level
                    + "以上将领可以传承，请先去酒馆招募将领";
            msgDialog.show("<font size='13'>" + msg + "</font>",
                    new InheritConfirmListener(
                            this));
        } else {
            refresh();
        }
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        return new SelectInheritAdapter();
    }

    private List generals;

}
