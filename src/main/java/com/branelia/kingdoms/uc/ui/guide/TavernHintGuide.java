/*
 * The tavern counterpart of the barracks arrow. On a CityView it points an arrow box at the tavern
 * building, opens TavernPanel on tap and then hands off to TavernPanelGuide. applyDimBackground
 * keeps the root transparent, and the half-black dim is applied in onShow.
 */
package com.branelia.kingdoms.uc.ui.guide;

import android.graphics.Rect;
import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.ui.guild.CityView;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.guild.TavernPanel;

public final class TavernHintGuide extends GuideOverlay {
    private int width = 270;
    private int height = 260;

    @Override
    protected boolean canShow() {
        Page p = AppContext.getInstance().getCurrentPage();
        return p != null && p instanceof CityView;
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
        Rect r = gameActivity.getMainMenu().getBuildingLayer().getBuildingRect(CityView.TAVERN);
        // With a tavern rect running from 40 to 340, (300 - 270) / 2 = 15 puts the box at l = 55,
        // centred on the building.
        int l = r.left + (r.right - r.left - width) / 2;
        // Lifted 30 density-scaled units above the building's top, half the barracks offset. At
        // density 1.5 that is 45 pixels, and the int cast truncates any fraction.
        int t = (int) (r.top - 30 * AppContext.density);
        postArrow(l, t, width, height, 3, 0, 0, "这里是酒馆，可以招募更强的将领，点击建筑进去看看");
    }

    @Override
    protected View getTargetView() {
        return rootLayout;
    }

    @Override
    protected void clickTarget() {
        new TavernPanel().open();
    }

    @Override
    protected GuideOverlay nextGuide() {
        return new TavernPanelGuide();
    }

}
