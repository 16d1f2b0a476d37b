/*
 * Highlights the money training button inside the current RecruitPanel and, on tap, fires that
 * real button's click listeners; the chain ends here. canShow caches the panel, and prepare looks
 * the button up through it. clickTarget clicks the original button rather than the highlight,
 * which is why the two views are kept in separate fields.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.guild.RecruitPanel;

public final class MoneyTrainingGuide extends GuideOverlay {
    private RecruitPanel panel;
    private View itemView;
    private View trainButton;

    @Override
    protected boolean canShow() {
        Page p = AppContext.getInstance().getCurrentPage();
        if (p != null && p instanceof RecruitPanel) {
            panel = (RecruitPanel) p;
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
        // The original view is kept because performClick needs it; itemView holds only what
        // snapshotHighlight returns for it.
        trainButton = panel.findView(R.id.moneyTrainingBtn);
        itemView = snapshotHighlight(trainButton);
        postTip(itemView, 7, "");
    }

    @Override
    protected View getTargetView() {
        return itemView;
    }

    @Override
    protected void clickTarget() {
        trainButton.performClick();
    }

    @Override
    protected GuideOverlay nextGuide() {
        return null;
    }

}
