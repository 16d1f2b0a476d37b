/*
 * Callback for a siege notice's action that gives the battle it was built with to a new
 * WarInfoPage; the owning window is only stored.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.guild.WarInfoPage;

/** A siege notice's 查看战场: opens the battle's WarInfoPage. */
final class BattleViewAction implements ActionCallback {
    final NotifyWindow owner;
    /**
     * Fixed at construction, so every tap shows the same battle.
     */
    private final BattleInfo battle;

    BattleViewAction(NotifyWindow window, BattleInfo battle) {
        this.owner = window;
        this.battle = battle;
    }

    @Override
    public final void onAction() {
        new WarInfoPage().setBattle(battle);
    }
}
