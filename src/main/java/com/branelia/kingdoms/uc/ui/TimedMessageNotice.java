/*
 * Notification row for a text message: the row shows a short form of the text with an icon picked
 * by index, and show opens a NoticeDialog with the full content.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.dialog.NoticeDialog;

import java.util.Date;

final class TimedMessageNotice implements NotifyItem {
    final NotifyWindow owner;
    private String content;
    private int iconIndex;
    String text;

    public TimedMessageNotice(NotifyWindow window, String text, String content, int iconIndex) {
        this.owner = window;
        this.text = text;
        this.content = content;
        this.iconIndex = iconIndex;
    }

    @Override
    public final void show() {
        // The time line is the server time when show runs, not when the message came; it is
        // formatted by DateUtils.timeFormat and joined to the content with a line break tag.
        String message = String.valueOf(DateUtils.timeFormat.format(new Date(AppContext.getServerTimeMillis()))) + "<br/>" + this.content;
        new NoticeDialog("", message, null).show();
    }

    @Override
    public final void bindView(View view) {
        ViewUtil.setImage(view, R.id.icon, this.owner.controller.getIcon(this.iconIndex));
        ViewUtil.setText(view, R.id.msg, (Object) TextUtil2.truncate(this.text, 16));
    }
}
