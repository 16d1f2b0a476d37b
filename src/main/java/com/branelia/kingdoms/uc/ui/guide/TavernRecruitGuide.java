/*
 * Highlights the third laid-out row of the general recruit page's list and, on tap, fires that
 * row's own click listeners, ending the chain. canShow caches the page for prepare. The raw row is
 * kept in button so that clickTarget acts on the real view rather than on the highlight.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.guild.GeneralRecruitPage;

public final class TavernRecruitGuide extends GuideOverlay {
    private GeneralRecruitPage panel;
    private View itemView;
    private View button;

    @Override
    protected boolean canShow() {
        Page p = AppContext.getInstance().getCurrentPage();
        if (p != null && p instanceof GeneralRecruitPage) {
            panel = (GeneralRecruitPage) p;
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
        // Index 2 is the third attached child, counted among the rows on screen rather than by
        // adapter position.
        button = panel.listView.getChildAt(2);
        itemView = snapshotHighlight(button);
        postTip(itemView, 7, "");
    }

    @Override
    protected View getTargetView() {
        return itemView;
    }

    @Override
    protected void clickTarget() {
        // A fresh non-null tag is set before every click, so anything that reads the row's tag
        // during performClick sees a new object.
        button.setTag(new Object());
        button.performClick();
    }

    @Override
    protected GuideOverlay nextGuide() {
        return null;
    }

}
