/*
 * Notification row for a request to join the family; show opens an InvitePanel built from the
 * stored TitleReward and guild id.
 */
package com.branelia.kingdoms.uc.ui;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.TitleReward;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.ui.dialog.InvitePanel;

final class GuildApplyNotice implements NotifyItem {
    private TitleReward guild;
    private int guildId;
    final NotifyWindow owner;

    public GuildApplyNotice(NotifyWindow window, TitleReward titleReward, int guildId) {
        this.owner = window;
        this.guild = titleReward;
        this.guildId = guildId;
    }

    @Override
    public final void show() {
        new InvitePanel(this.guild, this.guildId).show();
    }

    @Override
    public final void bindView(View view) {
        ViewUtil.setImage(view, R.id.icon, Integer.valueOf(R.drawable.notify_guild));
        // With a null guild only the icon is set, and the message text is left as the view already
        // had it.
        if (this.guild != null) {
            ViewUtil.setText(view, R.id.msg, (Object) "玩家申请加入家族");
        }
    }
}
