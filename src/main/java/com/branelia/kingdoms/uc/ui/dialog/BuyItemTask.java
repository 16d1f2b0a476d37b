/*
 * Buys one unit of the panel's goods and then fetches pending missions, both in one work step. On
 * success it applies that sync to game state, shows the purchase attributes with a sound and
 * closes the panel.
 */
package com.branelia.kingdoms.uc.ui.dialog;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.sound.SoundPlayer;
import com.branelia.kingdoms.uc.task.BackgroundTask;

/**
* 购买物品
*/
final class BuyItemTask extends BackgroundTask {
   final  ItemBuyPanel owner; 
   
   BuyItemTask(ItemBuyPanel owner){
        this.owner = owner;
    }
    private AttrFormatter purchaseResult;
    private com.branelia.kingdoms.uc.model.Mission sync;
    protected String getLoadingText() {
        return "购买物品-"+owner.item.getName();
    }
    protected String getFailMsg() {
        return "购买物品"+owner.item.getName()+"失败";
    }
    protected void work() throws GameException {
        int cityId = GameState.guildState.getGuildId();
        // The quantity is fixed at one. The goods id comes from owner.goods, while the loading and
        // failure texts use owner.item's name.
        purchaseResult = ServerFacade.getInstance().buyItem(owner.goods.getId(), 1);
        sync = ServerFacade.getInstance().getPendingMissions();
    }
    protected void onSuccess() {
        GameState.applyPartialSync(sync); // the item in the bag, as the item shop's buy
        // A null or empty item list counts as an error: the player gets an alert and the panel
        // stays open, but the mission sync has already been applied.
        if(purchaseResult.getItems() == null || purchaseResult.getItems().size() == 0){
            owner.controller.alert("购买物品错误，请联系客服");
            return;
        }
        purchaseResult.setMsg("购买成功");
        gameContext.showAttr(purchaseResult);
        SoundPlayer.play(R.raw.sfx_buy);
        owner.dismiss();
    }
}
