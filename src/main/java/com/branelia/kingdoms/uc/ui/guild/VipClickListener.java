/*
 * Shows a VipDialog for the level fixed at construction. Its text is looked up through
 * TextUtil2.getText with a key of "VIP" followed by that level, so level 3 gives "VIP3".
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.ui.dialog.VipDialog;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class VipClickListener implements View.OnClickListener {
    final VipPage owner;

    VipClickListener(VipPage owner, int vipLevel) {
        this.owner = owner;
        this.vipLevel = vipLevel;
    }

    @Override
    public void onClick(View view) {
        new VipDialog(TextUtil2.getText((new StringBuilder("VIP")).append(vipLevel)
                .toString())).show();
    }

    private final int vipLevel;
}
