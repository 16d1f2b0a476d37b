/*
 * Each click starts a new ItemOpenTask for the stored quest adapter and army, so every click runs
 * its own task.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.model.Army;

final class ItemOpenClickListener
        implements View.OnClickListener {
    final QuestListAdapter adapter;
    private final Army item;

    ItemOpenClickListener(QuestListAdapter adapter, Army item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        new ItemOpenTask(this.adapter, this.item)
                .start();
    }
}
