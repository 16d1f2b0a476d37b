/*
 * Click handler that asks the controller to show HeroDetailPanel's effect source. It reads
 * panel.hero at click time, so it follows the latest setHero.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class HeroDetailClickListener
    implements android.view.View.OnClickListener
{
    final HeroDetailPanel panel;

    HeroDetailClickListener(HeroDetailPanel herodetailpanel)
    {
        panel = herodetailpanel;
    }

    @Override
    public void onClick(View view)
    {
        panel.controller.showEffectSource(panel.hero);
    }
}
