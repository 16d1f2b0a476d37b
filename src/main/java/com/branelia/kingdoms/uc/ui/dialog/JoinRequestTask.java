/*
 * Approval task for a join request that also refreshes the cached city's guild data from the
 * reply. Once done, it flags the request, closes the panel and tells the player whether the user
 * joined or was refused.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.thread.GuildApproveTask;
import com.branelia.kingdoms.uc.util.TextUtil2;

final class JoinRequestTask extends GuildApproveTask {
    final JoinRequestPanel panel;

    public JoinRequestTask(JoinRequestPanel panel, int cityId, ArmyInfo army,
            int type) {
        super(cityId, army, type);
        this.panel = panel;
    }

    protected void onFail(GameException exception) {
        panel.dismiss();
        super.onFail(exception);
    }

    protected void work() throws GameException {
        // The base approval runs first so that result is filled before the city update below.
        super.work();
        // the reply's guild as its city load gives it: members, requests left, profile (quests)
        GameState.cityCache.getCity().update(result.getGuildData());
    }

    protected void onSuccess() {
        gameContext.showAttr(result.getReturnInfo());
        panel.request.setFlag(true);
        panel.dismiss();
        // Type 1 is accept; any other type gets the refusal text.
        if(type == 1){
            gameContext.alert(TextUtil2.formatName(panel.getUser())+"已成功加入你的家族");
        }else{
            gameContext.alert("你拒绝了" + TextUtil2.formatName(panel.getUser())+"的申请");
        }
    }
}
