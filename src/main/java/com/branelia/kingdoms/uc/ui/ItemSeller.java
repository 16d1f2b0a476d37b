/*
 * Carries out the sale of one formatted item and refreshes the top page afterwards.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.dialog.SellDialog;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class ItemSeller extends ViewBase {
    @Override
    protected final void init() {
    }

    /**
     * A sound plays when the item has a price and confirmation is asked. The refresh action is
     * created only when the count is positive and needRefresh is set. With a message, SellDialog
     * is shown and given that action; without one, the action runs at once when the count is
     * positive. The top page is refreshed in every case except a null item.
     */
    public final void sell(AttrFormatter item, boolean needEnsure, boolean needRefresh) {
        if (item == null) {
            return;
        }

        if (item.getPrice() != 0 && needEnsure) {
            SoundPlayer.play(R.raw.sfx_sell);
        }

        ActionCallback cb = null;
        if (item.getCount() > 0 && needRefresh) {
            cb = new ModelDialogAction(this, item);
        }
        if (!TextUtil2.isEmpty(item.getMsg())) {
            new SellDialog().show(item.getMsg(), item.getItemId(), cb, needEnsure);
        } else if (item.getCount() > 0) {
            if (cb != null) {
                cb.onAction();
            }
        }

        game.refreshTopPage();
    }
}
