/*
 * Highlights the first attached row of the tavern panel's list and, when tapped, opens a
 * GeneralRecruitPage, then moves on to TavernRecruitGuide. canShow stores the TavernPanel in
 * panel, and prepare reads panel.listView, so canShow must have succeeded first. Unlike
 * BarracksTrainingGuide, no adapter item is read: the click opens the recruit page whichever row
 * was highlighted.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.guild.GeneralRecruitPage;
import com.branelia.kingdoms.uc.ui.guild.TavernPanel;

public final class TavernPanelGuide extends GuideOverlay {
    private TavernPanel panel;
    private View itemView;

    @Override
    protected boolean canShow() {
        Page p = AppContext.getInstance().getCurrentPage();
        if (p != null && p instanceof TavernPanel) {
            panel = (TavernPanel) p;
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
        // getChildAt(0) is the first row currently laid out. With no rows it returns null, and
        // that null is what reaches snapshotHighlight.
        itemView = snapshotHighlight(panel.listView.getChildAt(0));
        postTip(itemView, 7, "");
    }

    @Override
    protected View getTargetView() {
        return itemView;
    }

    @Override
    protected void clickTarget() {
        new GeneralRecruitPage().open();
    }

    @Override
    protected GuideOverlay nextGuide() {
        return new TavernRecruitGuide();
    }

}
