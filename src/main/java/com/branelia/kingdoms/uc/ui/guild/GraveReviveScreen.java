/*
 * Shows the soul graveyard for one building level, which setGrave stores before opening because
 * createAdapter and refresh both read graveModel. refresh runs periodically and redraws the gold
 * and soul counters. It reloads the soul list only when fiefStatus reports a change, then sets the
 * bottom button to disabled or to an active revive action. The active button carries a
 * ReviveClickListener, whose ReviveTask reads graveModel back from this screen to send the revive
 * call.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.view.TitleButton;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.ReviveSoulAdapter;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GraveReviveScreen extends BasePage {
    BuildingLevel graveModel;

    public void setGrave(BuildingLevel grave) {
        graveModel = grave;
        open();
    }

    @Override
    protected View createHeaderView() {
        TitleButton button = new TitleButton("墓地说明", new GraveHelpClickListener(this));
        return button.getView();
    }

    @Override
    public void refresh() {
        ViewUtil.setText(content, R.id.rmb,
                TextUtil2.color("元宝", R.color.k7_color3) + " "
                        + TextUtil2.color(GameState.playerData.getRmb() + "", R.color.k7_color2));
        // cost[0] and cost[1] are shown as current/limit, and the same pair decides below whether
        // the soul count is full.
        int[] cost = CacheManager.buildingEffectTable.buildCostArray(graveModel);
        ViewUtil.setText(content, R.id.lost,
                TextUtil2.color("英魂", R.color.k7_color3) + " "
                        + TextUtil2.color(cost[0] + "/" + cost[1], R.color.k7_color2));

        // Reloading only on change avoids clearing and redrawing the list on every periodic
        // refresh.
        if (GameState.fiefStatus.isChanged(adapter.getItems())) {
            adapter.clear();
            adapter.addItems(GameState.fiefStatus.getSoulList());
            adapter.notifyDataSetChanged();
        }
        // The remaining cooldown in seconds. The branches are tested in order, so a positive value
        // such as 90 shows the countdown hint even when souls are full.
        int needSec = CacheManager.reviveCache.getRemainTime(graveModel);
        cost = CacheManager.buildingEffectTable.buildCostArray(graveModel);
        // Revive is only offered when not cooling down, souls exist and the soul count is full
        if (needSec > 0) {
            reviveSoul();
            setResetHint("神力恢复中，剩余：" + DateUtils.formatTime(needSec));
        } else if (CollectionUtil.isEmpty(GameState.fiefStatus.getSoulList())) {
            reviveSoul();
            ViewUtil.hideChild((View) content, R.id.resetHint);
        } else if (cost[0] < cost[1]) {
            reviveSoul();
            setResetHint("英魂数量未达上限，暂时不能复活");
        } else {
            // The value looked up for the grave's level goes into the button label after #rmb# and
            // is handed to ReviveClickListener, which passes it on to CostConfirmTask.
            int soulId = CacheManager.reviveCache.getReviveCost(graveModel.getLevel());
            ViewUtil.hideChild((View) content, R.id.resetHint);
            setBottomButton("复活英魂#rmb#" + soulId, new ReviveClickListener(this, soulId));
        }
        // Called after the bottom button is chosen so the updated button state takes effect.
        updateBottomButtons();

        super.refresh();
    }

    /**
     * Shows the revive label with no listener and disables it. Every branch where revive is not
     * allowed uses this.
     */
    private void reviveSoul() {
        setBottomButton("复活英魂", null);
        ViewUtil.disable(bottomButton);
    }

    /**
     * Makes the hint row visible before filling it, because the empty-list and revive branches
     * hide it.
     */
    private void setResetHint(String data) {
        ViewUtil.showChild((View) content, R.id.resetHint);
        ViewUtil.setText(content, R.id.resetHint, data);
    }

    @Override
    protected void initView() {
        super.setTitle("英魂墓地");
        setTopLayout(R.layout.manor_revive_top);

        setContentLayout(R.layout.manor_revive);
        ViewUtil.setText(findView(R.id.reviveTitle), CacheManager.uiTextTable.getText(901));
        updateBottomButtons();
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // graveModel must already be set through setGrave, or getLevel throws NullPointerException
        // here.
        ReviveSoulAdapter adapter = new ReviveSoulAdapter(graveModel.getLevel());
        adapter.addItems(GameState.fiefStatus.getSoulList());
        return adapter;
    }

    @Override
    protected String getEmptyText() {
        return "目前没有战死的士兵英魂";
    }

    @Override
    protected int getRefreshInterval() {
        // A 1000 interval, so the cooldown text built in refresh is redrawn at that period.
        return 1000;
    }
}
