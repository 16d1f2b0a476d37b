/*
 * Highlights the first row of the recruit page's list and, when tapped, opens a RecruitPanel for
 * that row's BuildingInfo, then hands off to MoneyTrainingGuide. canShow checks that the current
 * page is a RecruitPage and stores it in panel. prepare reads panel, so it depends on canShow
 * having succeeded first.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;
import android.widget.ListView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.guild.RecruitPage;
import com.branelia.kingdoms.uc.ui.guild.RecruitPanel;

public final class BarracksTrainingGuide extends GuideOverlay {
    private RecruitPage panel;
    private View itemView;
    private BuildingInfo item;

    @Override
    protected boolean canShow() {
        Page p = AppContext.getInstance().getCurrentPage();
        if (p != null && p instanceof RecruitPage) {
            panel = (RecruitPage) p;
            return true;
        }
        return false;
    }

    @Override
    protected void applyDimBackground() {
        rootLayout.setBackgroundColor(AppContext.getInstance()
                .getResources().getColor(R.color.transparent));
    }

    @Override
    protected void onShow() {
        rootLayout.setBackgroundColor(AppContext.getInstance()
                .getResources().getColor(R.color.half_black));
    }

    @Override
    protected void prepare() {
        ListView lv = panel.listView;
        // The data comes from adapter position 0, but the highlighted view comes from
        // getChildAt(0), the first attached row. The two match only while the list is scrolled to
        // its top.
        item = (BuildingInfo) lv.getAdapter().getItem(0);
        itemView = snapshotHighlight(lv.getChildAt(0));
        postTip(itemView, 7, "");
    }

    @Override
    protected View getTargetView() {
        return itemView;
    }

    @Override
    protected void clickTarget() {
        // Uses the item captured in prepare, so the panel opens on the same entry the highlight
        // covered.
        new RecruitPanel().show(item);
    }

    @Override
    protected GuideOverlay nextGuide() {
        return new MoneyTrainingGuide();
    }

}
