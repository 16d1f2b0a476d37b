/*
 * Callback that opens a new DetailDialog for the AttrFormatter given at construction each time it
 * runs; the ItemSeller is only stored.
 */
package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.ui.dialog.DetailDialog;

final class ModelDialogAction implements ActionCallback {
    private AttrFormatter model;
    final ItemSeller owner;

    public ModelDialogAction(ItemSeller itemSeller, AttrFormatter attrFormatter) {
        this.owner = itemSeller;
        this.model = attrFormatter;
    }

    @Override
    public final void onAction() {
        new DetailDialog(this.model).show();
    }
}
