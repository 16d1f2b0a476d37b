/*
 * Shows a hero tip across the root layout while a CityView is current and does nothing on tap. It
 * names BattleTrainingGuide, the guide that highlights the action button, as the next step.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.CityView;

public final class HintStartGuide extends GuideOverlay {

    @Override
    protected boolean canShow() {
        if (AppContext.getInstance().getCurrentPage() == null) {
            return false;
        }
        return AppContext.getInstance().getCurrentPage() instanceof CityView;
    }

    @Override
    protected void prepare() {
        showHeroTip(42002, "");
    }

    @Override
    protected View getTargetView() {
        return rootLayout;
    }

    @Override
    protected void clickTarget() {
    }

    @Override
    protected GuideOverlay nextGuide() {
        return new BattleTrainingGuide();
    }

}
