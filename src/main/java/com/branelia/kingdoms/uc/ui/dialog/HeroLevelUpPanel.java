/*
 * Level-up effect panel: onEnter starts the effect at once, using the hero_level_up drawable from
 * getImageResId.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.R;

public final class HeroLevelUpPanel extends EffectPanel {
    @Override
    protected final void onEnter() {
        showEffect();
    }

    @Override
    protected final int getImageResId() {
        return R.drawable.hero_level_up;
    }
}
