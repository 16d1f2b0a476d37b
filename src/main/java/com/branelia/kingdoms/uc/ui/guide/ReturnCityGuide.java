/*
 * On the recruit result page, highlights the back button with a tip. When it is tapped, the guide
 * empties the guideWindow container and then pops back to the main screen, ending the chain.
 * Clearing guideWindow first means none of the guide's views stay over the main screen after the
 * pop.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.guild.RecruitResultPage;
import com.branelia.kingdoms.uc.ui.guild.Page;

public final class ReturnCityGuide extends GuideOverlay {

    private View backButton;

    @Override
    protected boolean canShow() {
        Page p = AppContext.getInstance().getCurrentPage();
        return p != null && p instanceof RecruitResultPage;
    }

    @Override
    protected void prepare() {
        // Looks the button up through the activity, not through the current page.
        backButton = snapshotHighlight(gameActivity.findViewById(R.id.backBt));
        postTip(backButton, 2, "点击返回主城"); // above: the back button ends the main bar at the bottom
    }

    @Override
    protected View getTargetView() {
        return backButton;
    }

    @Override
    protected void clickTarget() {
        ViewUtil.clearViews((ViewGroup) AppContext.getInstance().findViewById(
                R.id.guideWindow));
        gameActivity.popToMain();
    }

    @Override
    protected GuideOverlay nextGuide() {
        return null;
    }

}
