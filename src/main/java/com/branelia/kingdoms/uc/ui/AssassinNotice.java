/*
 * Notification row for a kill order. bindView picks the row text by whether the order's target id
 * is the player's. show either opens the kill-order list directly, or first shows the order's
 * message in a NoticeDialog whose button leads to the list.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.KillOrderInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.dialog.KillOrderListDialog;
import com.branelia.kingdoms.uc.ui.dialog.NoticeDialog;

final class AssassinNotice implements NotifyItem {
    private KillOrderInfo killOrder;
    final NotifyWindow owner;

    public AssassinNotice(NotifyWindow window, KillOrderInfo killOrderInfo) {
        this.owner = window;
        this.killOrder = killOrderInfo;
    }

    @Override
    public final void show() {
        // A null target, or a target other than the player, skips the message dialog; this reads
        // getTarget, while bindView reads getOrder().getTargetId.
        if (this.killOrder.getTarget() == null || this.killOrder.getTarget().getId().intValue() != GameState.playerData.getUserId()) {
            new KillOrderListDialog().show();
        } else {
            new NoticeDialog("查看追杀令列表", this.killOrder.getMessage(), new AssassinListAction(this)).show();
        }
    }

    @Override
    public final void bindView(View view) {
        ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_attack));
        if (this.killOrder.getOrder().getTargetId().intValue() == GameState.playerData.getUserId()) {
            ViewUtil.setText(view, R.id.msg, (Object) "有人对你使用了江湖追杀令，点击查看详情");
        } else {
            ViewUtil.setText(view, R.id.msg, (Object) (String.valueOf(this.killOrder.getPublisher().getName()) + "(ID:" + this.killOrder.getOrder().getPublisherId() + ")发布了江湖追杀令!点击查看详情"));
        }
    }
}
