/*
 * Shows one guild mission. The header holds its name, description, reward, icon and an optional
 * type row. The content shows the player's money, food, currency and contribution, and the list
 * holds the quest's donation options from guildQuestDonateConfig. setQuest stores the quest before
 * calling open(), and both createAdapter and bindQuest dereference it.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.MissionDonationAdapter;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildQuestDetailPage extends BasePage
{
    private GuildMissionList quest;
    private MissionDonationAdapter donationAdapter;
    
    private void bindQuest() {
        // Each CostEntry pairs a resource type code with the player's current amount from
        // GameState.playerData. ViewUtil.setResources then renders the four rows into the content
        // view.
        final List<CostEntry> entries = new ArrayList<CostEntry>();
        final CostEntry money = new CostEntry();
        money.setType(1);
        money.setAmount(GameState.playerData.getMoney());
        entries.add(money);
        final CostEntry food = new CostEntry();
        food.setType(3);
        food.setAmount(GameState.playerData.getFood());
        entries.add(food);
        final CostEntry currency = new CostEntry();
        currency.setType(9);
        currency.setAmount(GameState.playerData.getCurrency());
        entries.add(currency);
        final CostEntry contribution = new CostEntry();
        contribution.setType(10);
        contribution.setAmount(GameState.playerData.getContribution());
        entries.add(contribution);
        ViewUtil.setResources(this.contentView, entries, true, GameState.playerData);
        ViewUtil.setText(this.headerView, R.id.name, this.quest.getQuestProp().getName());
        ViewUtil.setText(this.headerView, R.id.desc, this.quest.getQuestProp().getDesc());
        ViewUtil.setText(this.headerView, R.id.reward, this.quest.getQuestProp().getReward());
        // The icon is drawn at 80 times AppContext.scale on each side, for example 120 at scale
        // 1.5.
        new ImageLoader(this.quest.getQuestProp().getIcon(), this.headerView.findViewById(R.id.icon), AppContext.scale * 80.0f, AppContext.scale * 80.0f);
        final String typeName = this.quest.getQuestProp().getTypeName();
        // Both branches set the type row's visibility explicitly, so it is hidden when the type
        // name is empty and shown with the name otherwise.
        if (TextUtil2.isEmpty(typeName)) {
            ViewUtil.hide(this.headerView.findViewById(R.id.typeLayout));
        }
        else {
            ViewUtil.setText(this.headerView.findViewById(R.id.typeName), typeName);
            ViewUtil.show(this.headerView.findViewById(R.id.typeLayout));
        }
    }
    
    public void setQuest(final GuildMissionList quest) {
        this.quest = quest;
        this.open();
    }
    
    @Override
    public void refresh() {
        // refresh uses donationAdapter, which is only assigned in createAdapter.
        this.bindQuest();
        this.donationAdapter.notifyDataSetChanged();
        this.bindQuest();
        super.refresh();
    }
    
    @Override
    protected void initView() {
        this.setTitle("\u4efb\u52a1\u8be6\u60c5");
        this.setContentLayout(R.layout.user_info_head);
        this.setHeaderLayout(R.layout.guild_detail_top);
    }
    
    @Override
    protected BaseItemAdapter createAdapter() {
        // The adapter gets the quest itself, and its items are the donate config entries listed
        // under this quest's id.
        this.donationAdapter = new MissionDonationAdapter(this.quest);
        this.donationAdapter.setItems(CacheManager.guildQuestDonateConfig.listByKey(this.quest.getQuestId()));
        return this.donationAdapter;
    }
}
