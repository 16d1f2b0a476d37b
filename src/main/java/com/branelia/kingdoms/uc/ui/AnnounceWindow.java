/*
 * Lists the stored system messages in a BasePage list by overriding its hooks: initView titles the
 * page and handles taps, getEmptyText gives the text for no messages, and createAdapter fills an
 * AnnounceItemAdapter from the message store.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;
import android.widget.AdapterView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.SystemMessage;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.guild.TitledPage;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The system announcements (公告), as stored; a tap shows one in full. */
public final class AnnounceWindow extends BasePage {
    @Override
    protected void initView() {
        setTitle("公告");
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's adapter item is cast to SystemMessage, and its text and content
                // are handed to a new TitledPage.
                SystemMessage m = (SystemMessage) adapter.getItem(position);
                new TitledPage().setContent(m.getText(), m.getContent());
            }
        });
    }

    @Override
    protected String getEmptyText() {
        return "暂无公告";
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        AnnounceItemAdapter a = new AnnounceItemAdapter(this, (byte) 0);
        // With no message store yet, the adapter is returned with no rows.
        if (GameState.systemMsgStore != null)
            a.addItems(GameState.systemMsgStore.getMessages());
        return a;
    }
}
