/*
 * Bar on the game screen that shows the latest family chat or player notice as an icon and passes
 * voice records on for playback. showGuildChat and showNotice store what was shown, hide the icon
 * layout and post the hide runnable once. onClick consumes whichever item is stored and calls
 * reset, which shows the layout again. Voice records travel in the record button's tag: loadRecord
 * tags and loads one, and scheduleRecordPlay either queues it in data or posts it to a main-looper
 * handler.
 */
package com.branelia.kingdoms.uc.ui;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.GuildChatData;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.guild.Page;
import com.branelia.kingdoms.uc.ui.guild.GuildChatPage;
import com.branelia.kingdoms.uc.ui.adapter.GuildChatAdapter;

import java.util.ArrayList;
import java.util.List;

public final class GuildChatBar extends ViewBase implements View.OnClickListener {
    ImageView icon;
    private GuildChatData chatData;
    FrameLayout iconLayout;
    RecordImageButton recordButton;
    RecordHandler handler;
    View notifyNotice;
    private ArmyInfo notice;
    /**
     * True between a show call and reset; it keeps the hide runnable from being posted again while
     * the icon is up.
     */
    boolean visible = false;
    Runnable hide = new BlinkTask(this, (byte) 0);
    /**
     * Delay in milliseconds before the hide runnable runs on the icon's queue.
     */
    int time = 1000;
    /**
     * Records queued by scheduleRecordPlay instead of being posted to the handler.
     */
    List data = new ArrayList();
    boolean recording = false;

    final void loadRecord(ActionCallback actionCallback, GuildChatData guildChatData) {
        this.recordButton.setTag(guildChatData);
        this.recording = true;
        this.recordButton.loadRecord(actionCallback);
    }

    // Queues the record while another one plays or a chat window is open, otherwise schedules its playback.
    static void scheduleRecordPlay(GuildChatBar bar) {
        bar.recording = false;
        com.gauss.speex.encode.h recorder = AppContext.getInstance().getVoicePlayer();
        Page current = AppContext.getInstance().getCurrentPage();
        // && binds tighter than ||. The record is queued when a voice player exists and
        // GuildChatAdapter.recording is set, when bar.recording is set, or when the current page
        // is a GuildChatPage.
        if (recorder != null && GuildChatAdapter.recording || bar.recording
                || current != null && current instanceof GuildChatPage) {
            bar.data.add((GuildChatData) bar.recordButton.getTag());
        } else {
            // The handler is made lazily on the main looper, so its messages run on the UI thread.
            if (bar.handler == null) {
                bar.handler = new RecordHandler(bar, AppContext.getInstance().getContext().getMainLooper());
            }
            Message message = bar.handler.obtainMessage(1, bar.recordButton);
            // Removing pending what=1 messages before sending keeps only the newest: two calls 200
            // ms apart leave one message, due 500 ms after the second.
            bar.handler.removeMessages(1);
            bar.handler.sendMessageDelayed(message, 500L);
        }
    }

    @Override
    protected final void init() {
        // Registers this bar as the click listener on the notice area, the icon layout and the
        // record button; onClick compares views by identity and ignores the record button.
        this.icon = (ImageView) this.game.findViewById(R.id.noticIconBtn);
        this.notifyNotice = this.game.findViewById(R.id.notifyNotice);
        this.notifyNotice.setOnClickListener(this);
        this.iconLayout = (FrameLayout) this.game.findViewById(R.id.noticIconLayout);
        this.iconLayout.setOnClickListener(this);
        this.recordButton = (RecordImageButton) this.game.findViewById(R.id.recordIconBtn);
        this.recordButton.setOnClickListener(this);
    }

    public final void showGuildChat(GuildChatData guildChatData) {
        this.chatData = guildChatData;
        CityData city = GameState.cityCache.getCity();
        // Without a cached city nothing on screen changes, though the chat data is still stored.
        if (city != null) {
            new ImageLoader(city.getIcon(), this.icon, AppContext.density * 45.0f, AppContext.density * 45.0f);
            ViewUtil.hide(this.notifyNotice.findViewById(R.id.cnt));
            ViewUtil.hide(this.iconLayout);
            // Only the first show after a reset posts the hide runnable; later calls just replace
            // the icon and the stored item.
            if (!this.visible) {
                this.visible = true;
                this.icon.postDelayed(this.hide, (long) this.time);
            }
        }
    }

    public final void showNotice(ArmyInfo armyInfo) {
        this.notice = armyInfo;
        new AvatarLoader(armyInfo, this.icon, AppContext.density * 45.0f, AppContext.density * 45.0f);
        ViewUtil.hide(this.notifyNotice.findViewById(R.id.cnt));
        ViewUtil.hide(this.iconLayout);
        if (!this.visible) {
            this.visible = true;
            this.icon.postDelayed(this.hide, (long) this.time);
        }
    }

    public final void reset() {
        this.visible = false;
        ViewUtil.hide(this.icon);
        ViewUtil.show((View) this.iconLayout);
        this.notice = null;
        this.chatData = null;
    }

    public final void showChat(GuildChatData guildChatData) {
        if (guildChatData != null) {
            this.recordButton.setTag(guildChatData);
            this.recording = true;
            loadRecord(new RecordCallback(this), guildChatData);
        }
    }

    public final ArmyInfo getNotice() {
        return this.notice;
    }

    public final GuildChatData getChatData() {
        return this.chatData;
    }

    @Override
    public final void onClick(View view) {
        // Chat data wins over a player notice, which wins over the plain notify list; the consumed
        // item is cleared.
        if (view == this.notifyNotice) {
            if (this.chatData != null) {
                // The chat data is cleared even when no city is cached and no page opens.
                if (GameState.cityCache.getCity() != null) {
                    new GuildChatPage().open(GameState.cityCache.getCity());
                }
                this.chatData = null;
            } else if (this.notice != null) {
                this.game.showArmy(this.notice);
                this.notice = null;
            } else {
                this.game.openNotifyList();
            }
            if (this.visible) {
                reset();
            }
        } else if (view == this.iconLayout) {
            this.game.openNotifyList();
        }
    }
}
