/*
 * On click, looks up the guild effect keyed by 1001 and 1 in the cached effect table and hands the
 * result to the owner window's controller to draw a card.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.data.CacheManager;

final class DrawCardClickListener implements View.OnClickListener {

    final FuncListWindow owner;

    DrawCardClickListener(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.controller.drawCard(CacheManager.guildEffectCache.findEffect(1001, 1));

    }

}
