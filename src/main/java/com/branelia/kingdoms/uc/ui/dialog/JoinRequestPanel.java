/*
 * Dialog for one player's request to join the given guild. Accepting first checks whether the
 * requester already has a guild, and if so alerts and stops. Otherwise accept and refuse start a
 * JoinRequestTask with type 1 or 2, and that task closes the panel. Viewing the player closes the
 * panel and opens their profile.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * 玩家申请加入领地家族
 */
public final class JoinRequestPanel extends JoinRequestBase {
    /**
     * Package-visible so JoinRequestTask can flag the handled request.
     */
    com.branelia.kingdoms.uc.model.TitleReward request;
    private CityData guild;
    public JoinRequestPanel(CityData guild, com.branelia.kingdoms.uc.model.TitleReward request){
        super();
        this.request = request;
        this.guild = guild;
    }
    protected int getGuildId() {
        return guild.getId();
    }
    protected String getDesc() {
        StringBuilder desc = new StringBuilder();
        desc.append(DateUtils.formatElapsed(request.getTime())).append("前，")
            .append(TextUtil2.formatName(request.getUser())).append("申请加入家族");
        return desc.toString();
    }
    
    protected ArmyInfo getUser() {
        return request.getUser();
    }
    public void onClick(View v) {
        if(v == acceptBtn){
            //通过
            if(request.getUser().hasGuild()){
                dismiss();
                controller.alert("对方已有家族");
                return;
            }
            // The panel stays open while the task runs; the task dismisses it on success or
            // failure.
            new JoinRequestTask(this, guild.getId(), request.getUser(), 1).start();
        }else if(v == refuseBtn){
            //拒绝
            new JoinRequestTask(this, guild.getId(), request.getUser(), 2).start();
        }else if(v == viewBtn){
            //查看人物
            dismiss();
            AppContext.getInstance().showPlayer(request.getUser());
        }
    }
}
