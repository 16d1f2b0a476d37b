/*
 * Click handler that asks the controller to show HeroDismissPanel's current ArmyHolder, reading
 * the field at click time.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class HeroSelectClickListener
    implements android.view.View.OnClickListener
{
    final HeroDismissPanel panel;

    HeroSelectClickListener(HeroDismissPanel herodismisspanel)
    {
        panel = herodismisspanel;
    }

    @Override
    public void onClick(View view)
    {
        panel.controller.showHolder(panel.hero);
    }
}
