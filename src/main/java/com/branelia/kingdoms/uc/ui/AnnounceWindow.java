package com.branelia.kingdoms.uc.ui;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The system announcements (公告), newest as stored. */
public final class AnnounceWindow extends BasePage {
    @Override
    protected void initView() {
        setTitle("公告");
    }

    @Override
    protected String getEmptyText() {
        return "暂无公告";
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        AnnounceItemAdapter a = new AnnounceItemAdapter(this, (byte) 0);
        if (GameState.systemMsgStore != null)
            a.addItems(GameState.systemMsgStore.getMessages());
        return a;
    }
}
