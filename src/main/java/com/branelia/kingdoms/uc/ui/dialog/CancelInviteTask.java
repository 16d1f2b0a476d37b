/*
 * Cancels a pending guild invitation for one user, marks guild state for refresh and flags the
 * invite record. On success it closes the panel, refreshes the top page and names the user in
 * color. On failure it closes the panel before the base failure handling.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.model.ResourceReward;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class CancelInviteTask extends  BackgroundTask {
    private ResourceReward invite;
    final InviteListPanel owner;

    public CancelInviteTask(InviteListPanel owner, ResourceReward invite) {
        this.owner = owner;
        this.invite = invite;
    }

    protected String getLoadingText() {
        return "取消邀请";
    }

    protected void onFail(GameException e) {
        owner.dismiss();
        super.onFail(e);
    }
    
    protected String getFailMsg() {
        return "取消邀请失败";
    }

    protected void work() throws GameException {
        // The user id is unboxed with intValue, so a null id throws a NullPointerException here.
        ServerFacade.getInstance().cancelGuildInvite(owner.guild.getId(), invite.getUser().getId().intValue());
        GameState.guildState.setNeedRefresh(true);
        // The flag is set only after the server call returns, so a thrown GameException leaves the
        // invite unflagged.
        invite.setFlag(true);
    }

    protected void onSuccess() {
        owner.dismiss();
        gameContext.refreshTopPage(); // the list, reloaded
        gameContext.alert("你已取消邀请" + TextUtil2.color(invite.getUser().getName(), R.color.k7_color9) + "加入家族");
    }
}
