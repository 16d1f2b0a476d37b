/*
 * Hands the cost value to CostConfirmTask. In onAction it starts a ReviveInvoker for the grave
 * building id, reached through the listener's screen.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.invoker.ReviveInvoker;
import com.branelia.kingdoms.uc.task.CostConfirmTask;

final class ReviveTask extends CostConfirmTask {
    final ReviveClickListener listener;

    ReviveTask(ReviveClickListener listener, int soulId) {
        super(soulId);
        this.listener = listener;
    }

    @Override
    public void onAction() {
        new ReviveInvoker(listener.screen.graveModel.getId()).start();
    }

}
