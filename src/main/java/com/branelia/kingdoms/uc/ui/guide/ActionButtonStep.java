/*
 * Guide step that points at the city screen's action button, using the view snapshotHighlight
 * returns, with a tip, and on tap calls the app's action-button handler. It appears only on the
 * CityView page. show counts each real display in challengeCount. canChallenge and canShowPending
 * read that count together with the pending flag; markPending sets the flag, while clearPending,
 * hide and a failed canShow clear it.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.guild.CityView;

public final class ActionButtonStep extends GuideOverlay {
    private View actionButton;
    /**
     * Counts the displays that show starts; while it stays zero both canChallenge and
     * canShowPending can be true, and after the first display both stay false.
     */
    private int challengeCount = 0;
    private boolean pending = false;

    @Override
    protected boolean canShow() {
        if (AppContext.getInstance().getCurrentPage() == null)
            return false;
        boolean show = AppContext.getInstance().getCurrentPage() instanceof CityView;
        if (!show) {
            // Leaving the city page drops any pending request, so canShowPending can become true
            // again after returning.
            pending = false;
        }
        return show;
    }

    @Override
    protected void applyDimBackground() {
        // The background stays transparent while the tip is up; onShow, called on tap just before
        // removeGuideViews, sets it to half black.
        rootLayout.setBackgroundColor(AppContext.getInstance().getResources()
                .getColor(R.color.transparent));
    }

    @Override
    protected void onShow() {
        rootLayout.setBackgroundColor(AppContext.getInstance().getResources()
                .getColor(R.color.half_black));
    }

    @Override
    public void show() {
        // Counts only when the guide window is not already visible, so repeated calls while it is
        // up add nothing.
        if (!isWindowShown()) {
            challengeCount++;
            super.show();
        }
    }

    @Override
    protected void hide() {
        super.hide();
        pending = false;
    }

    @Override
    protected void prepare() {
        actionButton = snapshotHighlight(findGuideTarget(R.id.actBt));
        postTip(actionButton, 3, "点击挑战副本");

        rootLayout.setOnClickListener(dismissListener);
    }

    @Override
    protected View getTargetView() {
        return actionButton;
    }

    @Override
    protected void clickTarget() {
        AppContext.getInstance().onActButtonClick();
    }

    @Override
    protected GuideOverlay nextGuide() {
        return null;
    }

    public boolean canChallenge() {
        // True only while this step has never been shown and the campaign boss cannot be attacked.
        return challengeCount <= 0 && !GameState.canAttackCampaignBoss();
    }

    public void markPending() {
        pending = true;
    }

    public void clearPending() {
        pending = false;
    }

    public boolean canShowPending() {
        return (challengeCount <= 0) && !pending && !isWindowShown();
    }
}
