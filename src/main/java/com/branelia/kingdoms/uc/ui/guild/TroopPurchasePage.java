/*
 * Page for buying troops for one battle report. setInfo stores the Report and reloads the list,
 * loadData builds one TroopEntry per fight-cache template, and the start frame launches
 * TroopDataLoadTask. Whether the report already holds troops decides both how entries are filled
 * and whether the start frame is shown. After a purchase, onAction fills the summary and result
 * texts and plays the ResultPanel. notifyTroopChanged lets outside code react to battle changes
 * while this page is current.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.anim.effect.ResultPanel;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.model.Report;
import com.branelia.kingdoms.uc.model.TroopEntry;
import com.branelia.kingdoms.uc.model.TroopTemplate;
import com.branelia.kingdoms.uc.model.TroopUnit;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.TroopPurchaseAdapter;
import com.branelia.kingdoms.uc.ui.dialog.ScrollTextDialog;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.view.TitleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TroopPurchasePage extends ListPageBase
    implements ActionCallback {
    /**
     * createAdapter, loadData, the load task and notifyTroopChanged all read this report, so it
     * must be set before they run.
     */
    Report info;
    private ResultPanel resultPanel;

    @Override
    protected void setupHeader() {
        super.setTitle("购买神兵");
        findView(R.id.startFrame).setOnClickListener(new TroopPurchaseClickListener(this));
        tipPanel.showTip("正在加载数据");
        // The result panel is built over the resultFrame view here and played later by onAction.
        resultPanel = new ResultPanel(findView(R.id.resultFrame));
    }

    @Override
    protected BaseItemAdapter createAdapter() {
        // The adapter receives the current info reference and the page as its ActionCallback.
        return new TroopPurchaseAdapter(info, this);
    }

    public void setInfo(Report data) {
        info = data;
        refreshList();
    }

    @Override
    public void loadData(ListData lazyData) throws GameException {
        List<TroopEntry> data = new ArrayList<TroopEntry>();

        // Entries are numbered from 1 by template position. Example: with three templates and
        // troops held, entry 2 gets the troop whose position is 2, or no troop when none matches.
        // With no troops held, entry 2 is built from template index 1 and the report's level.
        List<TroopTemplate> dataT = CacheManager.fightCache.getAll();
        for (int i = 0; i < dataT.size(); i++) {
            TroopEntry troopEntry = new TroopEntry();
            if (info.getDetail().getTroopData().getTroopCount() > 0) {
                troopEntry.setBought();
                troopEntry.setIndex(i + 1);
                for (TroopUnit troop : (List<TroopUnit>) info.getDetail().getTroopData().getTroops()) {
                    if (i + 1 == troop.getPosition()) {
                        troopEntry.setTroop(i + 1, troop);
                        break;
                    }
                }
            } else {
                TroopTemplate troopTemplate = dataT.get(i);
                troopEntry.setTemplate(i + 1, troopTemplate, info.getLevel());
            }
            data.add(troopEntry);
        }
        // After sorting by TroopComparator, the list is handed to lazyData as the load result.
        Collections.sort(data, new TroopComparator(this));
        lazyData.setResult(data);
    }

    @Override
    protected void updateStartFrame() {
        super.updateStartFrame();
        // The start frame is hidden once the report holds troops and shown while it holds none.
        if (info.getDetail().getTroopData().getTroopCount() > 0)
            ViewUtil.hide(findView(R.id.startFrame));
        else
            ViewUtil.show(findView(R.id.startFrame));
    }

    @Override
    public void onAction() {
        // The desc and resultFrame views are hidden, if visible, before their texts are reset. The
        // desc text gives info's join count in the highlight colour.
        if (ViewUtil.isVisible(findView(R.id.desc)))
            ViewUtil.hideChild(content, R.id.desc);
        ViewUtil.setText(content, R.id.desc, new StringBuilder().append("共计").append(TextUtil2.color(new StringBuilder().append(info.getJoinCount()).toString(), R.color.k7_color4)).append("加入队伍").toString());

        if (ViewUtil.isVisible(findView(R.id.resultFrame)))
            ViewUtil.hideChild(content, R.id.resultFrame);
        // The cast holds because createAdapter always returns a TroopPurchaseAdapter. The troop
        // named is the adapter's getResult.
        ViewUtil.setText(content, R.id.requestAnim, new StringBuilder().append(TextUtil2.color(((TroopPurchaseAdapter) adapter).getResult().getName(), R.color.k7_color4)).append("加入队伍").toString());

        // createHeaderView sets the rmb text only when the header is built, so it is refreshed
        // here after a purchase.
        ViewUtil.setRichText(content, R.id.btnName, "#rmb# " + GameState.playerData.getRmb());

        resultPanel.play();
    }

    @Override
    protected View createHeaderView() {
        return new TitleButton("#rmb# " + GameState.playerData.getRmb(), null).getView();
    }

    /**
     * Acts only when the current page is a TroopPurchasePage. A deleted battle with the page's
     * battle id opens a ScrollTextDialog with the troop summary. A changed battle refreshes the list
     * only if its attack or defend value differs from info.
     */
    public static void notifyTroopChanged(List<BattleInfo> deleted, List<BattleInfo> changed) {
        // Any other current page, including null, makes this call do nothing.
        Page page = AppContext.getInstance().getCurrentPage();
        if (!(page instanceof TroopPurchasePage))
            return;
        TroopPurchasePage tpPage = (TroopPurchasePage) page;
        // The dialog opens once for each deleted entry that matches the battle id, so duplicate
        // entries open it more than once.
        for (BattleInfo del : deleted)
            if (del.getBattleId() == tpPage.info.getBattleId())
                new ScrollTextDialog(tpPage.info.getTitle(), tpPage.info.getDetail().getTroopData().getSummary()).show();
        // Example: an unchanged attack value with a defend value of 10 against 12 triggers a
        // redraw. The list data itself is not reloaded.
        for (BattleInfo c : changed)
            if (c.getBattleId() == tpPage.info.getBattleId()
                    && (c.getAttackValue() != tpPage.info.getAttackValue() || c.getDefendValue() != tpPage.info.getDefendValue()))
                tpPage.adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // After the base refresh, the start frame is checked again against the current troop
        // count.
        super.refresh();
        updateStartFrame();
    }
}
