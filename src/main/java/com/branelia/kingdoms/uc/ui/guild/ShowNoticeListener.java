/*
 * Callback tied to a HeroDecomposeTask: it shows a ResultTip for the task's result only when the
 * result's count is above zero, and shows nothing otherwise.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.alert.ResultTip;

final class ShowNoticeListener implements ActionCallback {
    final HeroDecomposeTask owner;

    ShowNoticeListener(HeroDecomposeTask owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        if (owner.result.getCount() > 0)
            new ResultTip(owner.result).show();
    }
}
