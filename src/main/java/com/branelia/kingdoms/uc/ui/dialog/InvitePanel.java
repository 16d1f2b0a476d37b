/*
 * Join dialog that covers two cases: a player's request to join a guild, or an invitation for this
 * player. A request comes from a TitleReward plus an explicit guild id; an invitation comes from a
 * GuildMessage, whose guild id is taken. Description and user come from whichever source is set.
 * Clicks close the dialog first. A request is handed to a fresh JoinRequestPanel for the current
 * city, while an invitation starts an approval task that, on acceptance, records and loads the new
 * guild.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.GuildMessage;
import com.branelia.kingdoms.uc.model.TitleReward;
import com.branelia.kingdoms.uc.thread.GuildApproveTask;
import com.branelia.kingdoms.uc.ui.guild.GuildInfo;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * 玩家邀请加入领地家族
 */
public final class InvitePanel extends JoinRequestBase {
    private TitleReward request;
    private GuildMessage invite;
    /**
     * Returned by getGuildId as the guild id; the invitation constructor fills it from the
     * invitation's guild.
     */
    private int level;
    public InvitePanel(TitleReward request, int level){
        super();
        this.request = request;
        this.level = level;
    }
    public InvitePanel(GuildMessage invite){
        super();
        this.invite = invite;
        this.level = invite.getGuild().getId();
    }
    protected int getGuildId() {
        return level;
    }
    
    protected String getDesc() {
        if(invite != null){
            return invite.getContent();
        }else if(request != null){
            StringBuilder desc = new StringBuilder();
            desc.append(DateUtils.formatElapsed(request.getTime())).append("前，")
            .append(request.getUser() != null ? TextUtil2.formatName(request.getUser()) : "")
                .append("申请加入家族");
            return desc.toString();
        }else{
            return "";
        }
    }
    
    protected ArmyInfo getUser() {
        if(invite != null){
            return invite.getUser();
        }else if(request != null){
            return request.getUser();
        }
        return null;
    }

    /**
     * 同意 approves the request to join (as JoinRequestPanel does, for the player's guild) or, for
     * an invitation, joins its guild (the player's own approval answers it); 拒绝 refuses either.
     */
    public void onClick(View v) {
        dismiss();
        if (v == viewBtn) {
            controller.showPlayer(getUser());
        } else if (request != null) {
            JoinRequestPanel panel = new JoinRequestPanel(GameState.cityCache.getCity(), request);
            // The click is mapped to the new panel's own buttons, accept to acceptBtn and anything
            // else to refuseBtn. That panel then runs its own checks and task.
            panel.onClick(v == acceptBtn ? panel.acceptBtn : panel.refuseBtn);
        } else {
            // Type 1 means accept and 2 refuse, the same codes JoinRequestPanel passes.
            new GuildApproveTask(getGuildId(), GameState.playerData.getUser(), v == acceptBtn ? 1 : 2) {
                protected void onSuccess() {
                    gameContext.showAttr(result.getReturnInfo());
                    if (type == 1) {
                        GameState.guildState.setGuildId(getGuildId());
                        GameState.guildState.setJoined(true);
                        new GuildInfo().loadGuild(getGuildId());
                    }
                }
            }.start();
        }
    }
}
