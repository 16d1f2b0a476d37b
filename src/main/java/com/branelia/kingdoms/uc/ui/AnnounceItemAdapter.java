/*
 * Binds each SystemMessage shown by an AnnounceWindow to an announce_item row: the name field gets
 * two client-config texts looked up for the message id, key 1502 first and 1501 second, combined
 * by TextUtil2.join, and the desc field gets the message content.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.model.SystemMessage;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class AnnounceItemAdapter extends BaseItemAdapter {
    final AnnounceWindow outer;

    private AnnounceItemAdapter(AnnounceWindow window) {
        this.outer = window;
    }

    /**
     * Ignores the byte; it only lets code elsewhere in the package reach the private constructor.
     */
    AnnounceItemAdapter(AnnounceWindow window, byte unused) {
        this(window);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.announce_item;
    }

    @Override
    public final void bindView(View view, Object item, int position) {
        SystemMessage message = (SystemMessage) item;
        ViewUtil.setText(view, R.id.name, TextUtil2.join(CacheManager.clientConfigTable.getText(1502, message.getId()), CacheManager.clientConfigTable.getText(1501, message.getId())));
        ViewUtil.setText(view, R.id.desc, (Object) message.getContent());
    }
}
