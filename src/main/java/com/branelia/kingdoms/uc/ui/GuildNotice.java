/*
 * Notification row for family messages. Both methods test the GuildMessage flags in a fixed order
 * and act on the first one set. show opens an InvitePanel for invites and join applications and
 * alerts the matching message text for the rest, while bindView sets the family icon and a short
 * line.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildMessage;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.dialog.InvitePanel;

final class GuildNotice implements NotifyItem {
    /**
     * show reads it without a null check, while bindView leaves the text unset for a null message
     * or a null guild.
     */
    private GuildMessage guildNotice;
    final NotifyWindow owner;

    public GuildNotice(NotifyWindow window, GuildMessage message) {
        this.owner = window;
        this.guildNotice = message;
    }

    @Override
    public final void show() {
        // Order: invite, kicked, leader, joined, rejected, apply, elder, demoted; if no flag is
        // set, nothing is shown.
        if (this.guildNotice.isInvite()) {
            new InvitePanel(this.guildNotice).show();
        } else if (this.guildNotice.isKicked()) {
            AppContext.getInstance().alert(this.guildNotice.getKickedMessage());
        } else if (this.guildNotice.isLeader()) {
            AppContext.getInstance().alert(this.guildNotice.getLeaderMessage());
        } else if (this.guildNotice.isJoined()) {
            AppContext.getInstance().alert(this.guildNotice.getJoinedMessage());
        } else if (this.guildNotice.isRejected()) {
            AppContext.getInstance().alert(this.guildNotice.getRejectedMessage());
        } else if (this.guildNotice.isApply()) {
            new InvitePanel(this.guildNotice).show();
        } else if (this.guildNotice.isElder()) {
            AppContext.getInstance().alert(this.guildNotice.getElderMessage());
        } else if (this.guildNotice.isDemoted()) {
            AppContext.getInstance().alert(this.guildNotice.getDemotedMessage());
        }
    }

    @Override
    public final void bindView(View view) {
        // The icon is set even when the text is skipped below.
        ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_guild));
        if (this.guildNotice != null && this.guildNotice.getGuild() != null) {
            if (this.guildNotice.isInvite()) {
                ViewUtil.setText(view, R.id.msg, (Object) (String.valueOf(this.guildNotice.getGuild().getName()) + "邀请您加入"));
            } else if (this.guildNotice.isKicked()) {
                ViewUtil.setText(view, R.id.msg, (Object) ("您已被踢出家族:" + this.guildNotice.getGuild().getName()));
            } else if (this.guildNotice.isLeader()) {
                ViewUtil.setText(view, R.id.msg, (Object) ("您已成为" + this.guildNotice.getGuild().getName() + "族长"));
            } else if (this.guildNotice.isApply()) {
                ViewUtil.setText(view, R.id.msg, (Object) "玩家申请加入家族");
            } else if (this.guildNotice.isJoined()) {
                ViewUtil.setText(view, R.id.msg, (Object) "你已加入家族");
            } else if (this.guildNotice.isRejected()) {
                ViewUtil.setText(view, R.id.msg, (Object) "你被拒绝加入家族");
            } else if (this.guildNotice.isElder()) {
                ViewUtil.setText(view, R.id.msg, (Object) "你被提升为长老");
            } else if (this.guildNotice.isDemoted()) {
                ViewUtil.setText(view, R.id.msg, (Object) "你被贬为平民");
            }
        }
    }
}
