/*
 * Click handler that opens an ItemInfoDialog for the item fixed at construction. The owning
 * ItemInfoPanel is stored but not read in onClick.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.ui.dialog.ItemInfoDialog;

final class ItemInfoClickListener
    implements android.view.View.OnClickListener
{
    final ItemInfoPanel owner;
    private final ItemInfo item;

    ItemInfoClickListener(ItemInfoPanel iteminfopanel, ItemInfo iteminfo)
    {
        owner = iteminfopanel;
        item = iteminfo;
    }

    @Override
    public void onClick(View view)
    {
        (new ItemInfoDialog(item)).show();
    }
}
