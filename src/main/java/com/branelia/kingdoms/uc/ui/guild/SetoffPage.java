/*
 * Campaign stage setoff screen. It shows the stage's details and lists the fief's own enemy slots
 * followed by the stage's defenders as selectable troops. Its header holds either a general panel
 * or a fixed troop plan. The march button runs startSetoff, which validates the troops, the
 * general and stamina; checkCopyPurchase and launchSetoff then decide which confirmation dialog,
 * if any, comes before sendMarch starts the march. town and selection, set in setup, are read
 * throughout, and the adapter is always cast to TroopAdapter.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.BattleConstants;
import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.entity.Stage;
import com.branelia.kingdoms.uc.invoker.MarchInvoker;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.CampaignInfo;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.model.MaterialItem;
import com.branelia.kingdoms.uc.model.TroopSlot;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.TroopAdapter;
import com.branelia.kingdoms.uc.ui.dialog.MessageDialog;
import com.branelia.kingdoms.uc.ui.guide.EnemyReinforceTipStep;
import com.branelia.kingdoms.uc.ui.guide.PurpleGeneralGuide;
import com.branelia.kingdoms.uc.ui.guide.WoundedGeneralTipStep;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.ImageUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.widget.HeroItemView;
import com.branelia.kingdoms.uc.view.TitleButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SetoffPage extends BasePage implements ActionCallback {
    /**
     * Per-stage lookups on the campaign are keyed either by the selection's id or by its index,
     * depending on the call.
     */
    CampaignInfo town;
    Stage selection;

    /**
     * Built in createHeaderView and null until then, which is why refresh and RefreshCallback
     * check it.
     */
    HeroItemView panel;

    /**
     * Reset to an empty hero in setup, then loaded from the fief in createHeaderView when the
     * stage has no troop plan.
     */
    ArmyHolder general;

    /**
     * When non-null, startSetoff needs no chosen general and refresh leaves the adapter's army
     * host untouched.
     */
    BattleLog troopPlan;

    /**
     * town and selection must be set here before the views and adapter are built, because those
     * read them.
     */
    public final void setup(final CampaignInfo town, final Stage selection) {
        this.town = town;
        this.selection = selection;

        this.general = ArmyHolder.emptyHero();

        // Tips appear only after the page opens, and each one only while its guide flag bit is
        // unset; for example, campaign 11041 checks bit 6.
        open();
        if (town != null && town.getProp() != null){
            // first-visit tips for particular campaigns
            switch (town.getProp().getId()) {
                case 11041:
                    if (!TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 6)) {
                        new PurpleGeneralGuide().show();
                    }
                    break;
                case 11051:
                    if (!TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 7)) {
                        new EnemyReinforceTipStep().show();
                    }
                    break;
                case 11061:
                    if (!TextUtil2.isBitSet(GameState.playerData.getGuideFlags(), 8)) {
                        new WoundedGeneralTipStep().show();
                    }
                    break;
            }
        }
    }

    /**
     * autoBuy is 1 or 2 as mapped by launchSetoff or SetoffConfirmDialog, and boss is 1 only from
     * the boss button. The troops are whatever the adapter has selected at call time.
     */
    void sendMarch(int autoBuy, int boss) {
        new MarchInvoker(town, selection.getId(),
                this.general.getId(), ((TroopAdapter) adapter)
                .getSelectedTroops(), autoBuy, boss)
                .start();
    }

    /**
     * Each failed check alerts and stops, in this order: a nonzero troop total, the stage's troop
     * limit, a general when no troop plan exists, then stamina. Entry costs are checked only after
     * all of these pass.
     */
    void startSetoff() {
        AttrFormatter af = town.getAttr(selection.getId());
        int upkeep = af.getStaminaCost();
        int gold = town.getGoldCost(selection.getId());

        int total = 0 + ((TroopAdapter) adapter).getSelectedTotal();
        boolean isEmpty = false;
        if (total <= 0) {
            controller.alert("您的总兵力为零, 请选择士兵出战!");
            isEmpty = true;
        }
        if (isEmpty) {
            return;
        }

        boolean isExceedLimit = false;
        // With a limit of 100, a total of 120 is rejected here, while exactly 100 passes.
        if (total > town.getTroopLimit(selection.getId())) {
            controller.alert("很抱歉，出征人数超过上限，无法出征!");
            isExceedLimit = true;
        }
        if (isExceedLimit) {
            return;
        }

        boolean isGeneralCanSetoff = true;
        if (troopPlan == null) {
            if (general == null || !general.hasHero()) {
                controller.alert("抱歉,请先指定一个武将上阵杀敌!");
                isGeneralCanSetoff = false;
            }
        }
        if (!isGeneralCanSetoff) {
            return;
        }

        // the general lacks stamina: offer to restore it first
        if (general != null && general.hasHero() && general.getStamina() < upkeep) {
            // This stamina check also runs with a troop plan whenever the general holds a hero.
            // The cost computed here is what StrengthCheckCallback compares with currency.
            int strength = general.getRecoverCost();
            String msg = "将领体力不足,是否花费" + TextUtil2.color(String.valueOf(strength), "red") + "";
            new MessageDialog("")
                    .setButtonText("").show(msg,
                    new StrengthCheckCallback(this, strength));
            return;
        }

        // A true result means a dialog was shown or the march was already launched, so this launch
        // happens only when the stage has neither items nor a gold cost.
        if (!checkCopyPurchase(af, gold)) {
            launchSetoff(0);
        }
    }

    // returns true when a confirmation for the campaign's entry cost was shown instead of marching
    private boolean checkCopyPurchase(AttrFormatter af, int gold) {
        // Items take priority over gold: when any items are listed, this block always returns and
        // the gold-only branch below is skipped.
        ArrayList<MaterialItem> items = af.getItems();
        if (!CollectionUtil.isEmpty(items)) {
            boolean isAllCharged = true;
            // When every item is already charged, no dialog appears and the march launches at once
            // with no purchase.
            for (MaterialItem mi : items) {
                if (!mi.isCharged()) {
                    isAllCharged = false;
                    break;
                }
            }
            if (isAllCharged) {
                this.launchSetoff(0);
                return true;
            }
            // The dialog's confirm flag is true only when some item is short, so only that case
            // checks currency against gold on confirm.
            boolean isAllItemEnough = true;
            for (MaterialItem mi : items) {
                if (!mi.isEnough()) {
                    isAllItemEnough = false;
                    break;
                }
            }

            String title = "" + TextUtil2.formatItems(items) + "";
            String text;
            if (isAllItemEnough) {
                text = "" + TextUtil2.formatItems(items) + "可开启副本,是否继续?";
            } else {
                text = "您的物品不足,可消耗" + gold + "元宝开启副本,是否继续?";
            }
            if (!isAllItemEnough) {
                new CopyConfirmDialog(this,
                        title, text, true, gold).show();
            } else {
                new CopyConfirmDialog(this,
                        title, text, false, gold).show();
            }
            return true;
        }
        // This is reached only with no items, so the test reduces to gold != 0. Gold 20 opens a
        // dialog that requires at least 20 currency on confirm; gold 0 returns false.
        if (!(!CollectionUtil.isEmpty(items) || gold == 0)) {
            String title = "" + gold + "";
            String text = "" + gold + "元宝开启副本,是否继续?";
            new CopyConfirmDialog(this, title, text, true, gold).show();
            return true;
        }
        return false;
    }

    /**
     * autoBuy 0 becomes mode 1 and any other value becomes mode 2. Stages with a boss option open
     * SetoffConfirmDialog, which repeats this mapping; other stages march at once without a boss.
     */
    final void launchSetoff(int autoBuy) {
        int boss = autoBuy == 0 ? 1 : 2;
        if (town.hasBossOption(selection.index)) {
            new SetoffConfirmDialog(this, autoBuy).show();
        } else {
            sendMarch(boss, 0);
        }
    }

    /**
     * Loads troopPlan, which sets the page's mode. Without a plan, the fief's general fills a hero
     * panel; with a plan, the panel shows the plan and the adapter receives it as camp host, so
     * the adapter must already exist.
     */
    @Override
    protected final View createHeaderView() {
        int id = selection.getId();

        troopPlan = town.getTroopPlan(id);
        if (troopPlan == null) {
            general = GameState.loadFief(GameState.fiefData.getId());
            panel = new HeroItemView(general,
                    new com.branelia.kingdoms.uc.model.Tavern(GameState.fiefData.getOwnerId()));
            panel.setCancelText("");
        } else {
            panel = new HeroItemView(troopPlan);
            ((TroopAdapter) adapter).setCampHost(troopPlan);
        }
        return panel.getView();
    }

    @Override
    protected final View createFooterView() {
        TitleButton review = new TitleButton(
                "查看敌军", new ReviewClickListener(this));
        return review.getView();
    }

    /**
     * Redraws the panel, resets the army host unless a troop plan is set, then rebuilds the troop
     * list with the settings createAdapter uses.
     */
    @Override
    public final void refresh() {
        super.refresh();
        if (panel != null) {
            panel.refresh();
        }
        // without a troop plan the adapter shows the chosen general, if it has one
        if (adapter != null && troopPlan == null) {
            // A general id of 0 or less counts as no general and clears the host.
            if (general.getId() > 0L) {
                ((TroopAdapter) adapter).setArmyHost(general);
            } else {
                ((TroopAdapter) adapter).setArmyHost((ArmyHolder) null);
            }
        }
        if (adapter != null) {
            TroopAdapter troopAdapter = (TroopAdapter) adapter;
            troopAdapter.setTroops(buildTroopList());
            troopAdapter.setSelectedOnly(town.hasBossOption(selection.index));
            troopAdapter.setArmyOwner(GameState.getFullCampaignInfo());
            adapter.notifyDataSetChanged();
        }
    }

    private View.OnClickListener startListener = new StartClickListener(this);

    @Override
    protected final void initView() {
        super.setTitle("");
        setHeaderLayout(R.layout.common_top_info);

        int id = selection.getId();
        new ImageLoader(town.getIcon(), content.findViewById(R.id.icon),
                BattleConstants.ICON_WIDTH, BattleConstants.ICON_HEIGHT);
        ViewUtil.setText(content, R.id.name, town.getProp().getName());
        ViewUtil.setRichText(content, R.id.difficulty,
                ImageUtil.getDifficulty(selection));
        ViewUtil.setRichText(content, R.id.troopCnt, "" + town.getTroopCount(id));

        // Without a hero limit only the placeholder tag is shown; with one, the limit's hero type
        // name follows the tag.
        String limit = town.getHeroLimit(id) == null ? "#hero_limit#"
                + ""
                : "#hero_limit#"
                + town.getHeroLimit(id).getHeroType()
                .getName();

        ViewUtil.setRichText(content, R.id.hero, limit);

        int boss = town.getBossCount(selection.index);
        if (boss > 0) {
            ViewUtil.setRichText(content, R.id.boss, "#boss#" + boss);
        }

        String cost = town.getAttr(id).getCostDesc();
        if (TextUtil2.isEmpty(cost)) {
            cost = "";
        }
        ViewUtil.setText(content, R.id.cost, "" + cost);

        setTopLayout(R.layout.extent_review_top);

        showTroopCount(((TroopAdapter) adapter)
                .getSelectedTotal());

        setBottomButton("出征", startListener);
        updateBottomButtons();
    }

    /**
     * With capacity 100, a selection of 120 shows "120" in red, while 100 stays uncoloured.
     */
    private void showTroopCount(int selected) {
        String troops = String.valueOf(selected);
        int capacity = town.getTroopLimit(selection.getId());
        if (selected > capacity) {
            troops = TextUtil2.color(troops, "red");
        }

        ViewUtil
                .setText(topView, R.id.topDesc, "" + capacity + "兵力出征,已选择"
                        + troops + "");
    }

    /**
     * Re-reads the adapter's selected total and redraws the count line, leaving validation to
     * startSetoff.
     */
    @Override
    public final void onAction() {
        showTroopCount(((TroopAdapter) adapter)
                .getSelectedTotal());
    }

    /**
     * The adapter receives this page; its three settings match the ones refresh reapplies.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    protected final BaseItemAdapter createAdapter() {
        TroopAdapter troopAdapter = new TroopAdapter(this);
        troopAdapter.setTroops(buildTroopList());
        troopAdapter.setSelectedOnly(town.hasBossOption(selection.index));
        troopAdapter.setArmyOwner(GameState.getFullCampaignInfo());
        return troopAdapter;
    }

    /**
     * Fief enemies come first, marked true and sorted by ascending level; the stage's defenders
     * follow, marked false, in the order getDefenders returns them. Either list may be empty, so
     * the result can be empty.
     */
    private ArrayList buildTroopList() {
        ArrayList enemyEntryList = new ArrayList();
        int id = selection.getId();
        List<EnemyEntry> earlyEnemy = GameState.fiefData.getEnemies();
        if (!CollectionUtil.isEmpty(earlyEnemy)) {
            ArrayList<TroopSlot> troopSlots = new ArrayList<TroopSlot>();
            for (EnemyEntry enemyEntry : earlyEnemy) {
                troopSlots.add(new TroopSlot(enemyEntry, true));
            }
            Collections.sort(troopSlots, new LevelComparator(this));
            enemyEntryList.addAll(troopSlots);
        }

        List<EnemyEntry> newDefList = town.getDefenders(id);
        if (!CollectionUtil.isEmpty(newDefList)) {
            ArrayList<TroopSlot> troopSlots = new ArrayList<TroopSlot>();
            for (EnemyEntry enemyEntry : newDefList) {
                troopSlots.add(new TroopSlot(enemyEntry, false));
            }
            enemyEntryList.addAll(troopSlots);
            return enemyEntryList;
        }
        return enemyEntryList;
    }
}
