/*
 * Click handler for the identify button that starts an IdentifyTask for the panel's hero id,
 * passing an IdentifyCallback that updates the panel afterward.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.task.IdentifyTask;

final class IdentifyClickListener
    implements android.view.View.OnClickListener
{
    final HeroDismissPanel panel;

    IdentifyClickListener(HeroDismissPanel herodismisspanel)
    {
        panel = herodismisspanel;
    }

    @Override
    public void onClick(View view)
    {
        (new IdentifyTask(panel.hero.getId(), new IdentifyCallback(this))).start();
    }
}
