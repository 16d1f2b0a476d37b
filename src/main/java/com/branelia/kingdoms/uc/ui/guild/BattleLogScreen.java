/*
 * Shows four war-log categories as a list. createAdapter adds only the titles as items, so there
 * are four rows, and BattleLogAdapter reads each row's icon, description and listener at the same
 * index in the other arrays.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;

public final class BattleLogScreen extends BasePage {
    String[] logIcons = { "log_atk.jpg", "log_beaten.jpg", "log_troop.jpg",
            "log_battle.jpg" };
    String[] logTitles = { "进攻日志", "遇袭日志", "部队日志", "大战役日志" };
    String[] logDescs = { "记录大军开拔、征讨敌军的战果", "记录将士保家卫国的英勇身姿",
            "记录部队将士的变化情况", "记录圣都、名城和重镇的战斗" };
    /**
     * The order must line up with the other arrays: index 0 attack, 1 beaten, 2 troop, 3 campaign
     * log.
     */
    View.OnClickListener[] logClickListeners = {
            new AttackLogClickListener(this),
            new BeatenLogClickListener(this), new TroopLogClickListener(this),
            new BattleDescLogClickListener(this) };

    @Override
    protected BaseItemAdapter createAdapter() {
        BattleLogAdapter adapter = new BattleLogAdapter(this);
        adapter.addArray(logTitles);
        return adapter;
    }

    @Override
    protected void initView() {
        setTitle("战争日志");
    }

}
