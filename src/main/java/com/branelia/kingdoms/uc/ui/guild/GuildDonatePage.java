/*
 * Shows the summon page for one guild item. It lists the player's four resources, the item's icon
 * and name, and a line of level requirements, each colored by whether the guild meets it. The list
 * adapter is filled from the same requirement list. setGuild must run first: it stores the item
 * and a snapshot of the guild data before open, because initView, createAdapter and fillView all
 * read guildInfo. refresh rebuilds the top view and notifies the adapter kept in donateAdapter.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.ItemOption;
import com.branelia.kingdoms.uc.model.ItemRequirement;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildDonationAdapter;
import com.branelia.kingdoms.uc.util.ListUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildDonatePage extends BasePage{
    private ItemInfo guildInfo;
    private CityData guildData;

    private GuildDonationAdapter donateAdapter;

    /**
     * The list is fetched again from the level-up config, keyed by item id, on each call. The
     * adapter and the requirement text therefore read the same config entries.
     */
    private List loadRequirements() {
        List list = CacheManager.guildEffectLevelupConfig.listByKey(guildInfo.getItemId());
        return list;
    }

    private void fillView() {
        ViewGroup viewgroup = content;
        // The type codes 1, 3, 2 and 9 are paired, in list order, with money, material, food and
        // credit from the current player data.
        ArrayList arraylist = new ArrayList();
        CostEntry costentry = new CostEntry();
        costentry.setType(1);
        costentry.setAmount(GameState.playerData.getMoney());
        arraylist.add(costentry);
        CostEntry costentry1 = new CostEntry();
        costentry1.setType(3);
        costentry1.setAmount(GameState.playerData.getMaterial());
        arraylist.add(costentry1);
        CostEntry costentry2 = new CostEntry();
        costentry2.setType(2);
        costentry2.setAmount(GameState.playerData.getFood());
        arraylist.add(costentry2);
        CostEntry costentry3 = new CostEntry();
        costentry3.setType(9);
        costentry3.setAmount(GameState.playerData.getCredit());
        arraylist.add(costentry3);
        ViewUtil.setResources(viewgroup, arraylist, true, GameState.playerData);
        new IconBinder(guildInfo.getIcon(), topView
                .findViewById(R.id.icon));
        ViewUtil.setText((View) topView, R.id.title, (Object) guildInfo.getName());
        List list = loadRequirements();
        // With no requirements the need text is left as it was, and the resource header, icon and
        // title are still filled.
        if (ListUtil.isNull(list)) {
            return;
        } else {
            // The requirement can be null, e.g. when the guild's summon info has nothing for this
            // item id. Every option is then drawn in blue.
            ItemRequirement itemrequirement = guildData.getSummonInfo().getRequirement(
                    guildInfo.getItemId());
            StringBuilder stringbuilder = new StringBuilder();
            stringbuilder.append((new StringBuilder("以下条件全部达成后可召唤"))
                    .append(guildInfo.getName()).append("").toString());
            for (int i = 0; i < list.size(); i++) {
                ItemOption itemoption = (ItemOption) list.get(i);
                // Color choice per option: green only when a requirement exists and
                // meetsRequirement accepts the option's minimum level, otherwise blue. For
                // example, an option with minimum level 3 turns green only if meetsRequirement(3)
                // returns true.
                if (itemrequirement == null)
                    stringbuilder.append(TextUtil2.color(itemoption
                            .getDescription(), context
                            .getColor(R.color.blue)));
                else if (itemrequirement.meetsRequirement(itemoption
                        .getMinLevel()))
                    stringbuilder.append(TextUtil2
                            .color(itemoption.getDescription(),
                                    context
                                            .getColor(R.color.green)));
                else
                    stringbuilder.append(TextUtil2
                            .color(itemoption.getDescription(),
                                    context
                                            .getColor(R.color.blue)));
                // Two spaces separate the entries, and they also follow the last one.
                stringbuilder.append("  ");
            }

            ViewUtil.setText(topView, R.id.need, stringbuilder
                    .toString());
        }
    }

    /**
     * guildData is read from GameState at this moment and is not updated later, even if the guild
     * state changes while the page is open.
     */
    public final void setGuild(ItemInfo iteminfo) {
        guildInfo = iteminfo;
        guildData = GameState.guildState.getGuildInfo();
        open();
    }

    @Override
    public final void refresh(){
        // The top view is filled both before and after the adapter notification, and the base
        // refresh runs last.
        fillView();
        donateAdapter.notifyDataSetChanged();
        fillView();
        super.refresh();
    }

    @Override
    protected final void initView() {
        // The page title is the item's name.
        super.setTitle((new StringBuilder()).append(guildInfo.getName())
                .toString());
        setHeaderLayout(R.layout.user_info_head);
        setTopLayout(R.layout.guild_donate_top);
    }

    @Override
    protected final BaseItemAdapter createAdapter() {
        // The adapter is kept in a field so refresh can notify it. refresh therefore relies on
        // createAdapter having run first, since donateAdapter is null until then.
        donateAdapter = new GuildDonationAdapter(
                guildInfo);
        donateAdapter.addItems(loadRequirements());
        return donateAdapter;
    }
}
