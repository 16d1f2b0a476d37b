/*
 * Click handler that passes HeroInfoPanel's current BattleLog hero to the controller's
 * showBattleLog, reading the field at click time.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

final class HeroInfoClickListener
    implements android.view.View.OnClickListener
{
    final HeroInfoPanel panel;

    HeroInfoClickListener(HeroInfoPanel heroinfopanel)
    {
        panel = heroinfopanel;
    }

    @Override
    public void onClick(View view)
    {
        panel.controller.showBattleLog(panel.hero);
    }
}
