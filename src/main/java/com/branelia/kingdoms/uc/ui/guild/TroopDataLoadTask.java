/*
 * Background task that buys troops for the page's report when it holds none yet, then animates the
 * list and refreshes the page. work makes the server calls. onSuccess hides the start frame,
 * starts one animation per visible list row, reloads the list and shows the result through the
 * page's onAction. The page's info must be set before the task starts.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.anim.effect.ItemAnimation;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class TroopDataLoadTask extends BackgroundTask {
    final TroopPurchasePage page;

    private TroopDataLoadTask(TroopPurchasePage tpu) {
        super();
        page = tpu;
    }

    /**
     * Package-level entry point to the private constructor; the byte argument is ignored.
     */
    TroopDataLoadTask(TroopPurchasePage tpu, byte byte0) {
        this(tpu);
    }

    @Override
    protected final String getLoadingText() {
        return "正在加载";
    }

    @Override
    protected final String getFailMsg() {
        return "获取数据失败";
    }

    @Override
    protected final void work()
        throws GameException {
        // The purchase runs only when the report holds no troops yet.
        if (page.info.getDetail().getTroopData().getTroopCount() <= 0) {
            // The resolved unit id is stored as the attack or defend troop id, depending on the
            // report's side. A report that is neither leaves both unchanged.
            int unitId = ServerFacade.getInstance().resolveId(page.info.getBattleId());
            if(page.info.isAttacker())
                page.info.getDetail().getTroopData().setAttackTroopId(unitId);
            else if(page.info.isDefender())
                page.info.getDetail().getTroopData().setDefendTroopId(unitId);
            // the purchase: the unit at each of the formation's positions (fight.csv), paid in 元宝 on confirmation
            ServerFacade.getInstance().callBattleBuyUnit(unitId, CacheManager.fightCache.getAll().size());
            // The confirm call's result goes to info.buyTroops. User data is then queried again
            // from the server, so the balances shown afterwards match.
            page.info.buyTroops(unitId, ServerFacade.getInstance().callBattleConfirmBuyUnit(unitId));
            GameState.updateUserData(ServerFacade.getInstance().queryUserData(1, 8));
        }
    }

    @Override
    protected final void onSuccess() {
        ViewUtil.hide(page.findView(R.id.startFrame));
        // move every list item towards the fifth child's position
        if(page.listView.getChildCount() > 0) {
            int to[] = new int[2];
            // With fewer than five rows, the last row is the target: three rows give index 2.
            page.listView.getChildAt(Math.min(4, page.listView.getChildCount() - 1)).getLocationOnScreen(to);
            for(int i = 0; i < page.listView.getChildCount(); i++) {
                int from[] = new int[2];
                page.listView.getChildAt(i).getLocationOnScreen(from);
                new ItemAnimation(page.listView.getChildAt(i), from, to, new PurchaseRefreshListener(page)).start();
            }
        }
        // the troops joined: the list shows them, the result frame names them
        page.refreshList();
        page.onAction();
    }
}
