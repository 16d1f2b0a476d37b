/*
 * Click handler for the dismiss button on HeroDismissPanel. A hero whose id is in
 * GameState.fiefStatus gets only an alert; any other hero opens HeroDismissDialog.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.dialog.HeroDismissDialog;

final class DismissClickListener
    implements android.view.View.OnClickListener
{
    final HeroDismissPanel panel;

    DismissClickListener(HeroDismissPanel herodismisspanel)
    {
        panel = herodismisspanel;
    }

    @Override
    public void onClick(View view)
    {
        // The id is checked against the shared fiefStatus collection at click time, so a change
        // made after the panel opened still counts.
        if(GameState.fiefStatus.contains(panel.hero.getId()))
            panel.controller.alert("\u8BE5\u5C06\u9886\u5728\u5DC5\u5CF0\u6218\u573A\u4E2D\uFF0C\u4E0D\u80FD\u5206\u89E3\uFF01");
        else
            (new HeroDismissDialog(panel.hero)).show();
    }
}
