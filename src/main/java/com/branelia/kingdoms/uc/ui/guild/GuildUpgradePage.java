/*
 * Shows one guild upgrade item: a header with the player's current resources, a top area with the
 * item's icon, name and the conditions for its tier, and a list of donation rows built from the
 * same levelup entries. setUpgrade must run first, since it stores the item and the guild info
 * that initView, createAdapter and refreshView read, and then it opens the page. refresh redraws
 * the header and top area and notifies the donation adapter.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.CostEntry;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.ItemOption;
import com.branelia.kingdoms.uc.model.ItemRequirement;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.ui.adapter.GuildDonationAdapter;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public final class GuildUpgradePage extends BasePage {

	private CityData guildData;
	private ItemInfo upgrade;
	private GuildDonationAdapter donationAdapter;

	/**
	 * Levelup config entries keyed by the upgrade's item id; they feed both the condition text and
	 * the donation adapter.
	 */
	private List loadEffects() {
		return CacheManager.guildEffectLevelupConfig.listByKey(upgrade.getItemId());
	}

	private void refreshView() {
		ViewGroup header = this.headerView;
		StringBuilder sb = new StringBuilder();
		List costs = new ArrayList();
		// Each CostEntry pairs a type code with the player's current amount of one resource, four
		// in all, for ViewUtil.setResources to show in the header.
		CostEntry cost = new CostEntry();
		cost.setType(1);
		cost.setAmount(GameState.playerData.getGold());
		costs.add(cost);

		cost = new CostEntry();
		cost.setType(3);
		cost.setAmount(GameState.playerData.getFood());
		costs.add(cost);

		cost = new CostEntry();
		cost.setType(2);
		cost.setAmount(GameState.playerData.getWood());
		costs.add(cost);

		cost = new CostEntry();
		cost.setType(9);
		cost.setAmount(GameState.playerData.getCredit());
		costs.add(cost);

		ViewUtil.setResources(header, costs, true, GameState.playerData);

		new IconBinder(upgrade.getIcon(), topView
				.findViewById(R.id.icon));
		ViewUtil.setText(topView, R.id.title, upgrade.getName());

		List effects = loadEffects();
		// With no levelup entries the condition text is left as it is, but the icon and title
		// above are already set.
		if (CollectionUtil.isEmpty(effects)) {
			return;
		}
		ItemRequirement requirement = guildData.getLevelInfo()
				.getRequirement(upgrade.getItemId());
		sb
				.append("以下条件全部达成后可激活LV")
				.append(upgrade.getTier()).append("效果 <br/>");
		// met conditions are shown in green, the rest in blue
		for (int i = 0; i < effects.size(); i++) {
			ItemOption option = (ItemOption) effects.get(i);
			// With no requirement record from the guild's level info, every condition is shown as
			// unmet.
			if (requirement == null) {
				sb.append(TextUtil2.color(option.getName(), context
						.getColor(R.color.blue)));
			} else if (requirement.meetsRequirement(option.getMinLevel())) {
				sb.append(TextUtil2.color(option.getName(), context
						.getColor(R.color.green)));
			} else {
				sb.append(TextUtil2.color(option.getName(), context
						.getColor(R.color.blue)));
			}
			sb.append("  ");
		}
		ViewUtil.setRichText(topView, R.id.need, sb.toString());
	}

	public void setUpgrade(ItemInfo upgrade) {
		this.upgrade = upgrade;
		guildData = GameState.guildState.getGuildInfo();
		open();
	}

	@Override
	public void refresh() {
		refreshView();
		donationAdapter.notifyDataSetChanged();
		refreshView();
		super.refresh();
	}

	@Override
	protected void initView() {
		super.setTitle("升级" + upgrade.getName());
		int userInfoId = R.layout.user_info_head;
		setHeaderLayout(userInfoId);
		int topId = R.layout.guild_donate_top;
		setTopLayout(topId);

	}

	@Override
	protected BaseItemAdapter createAdapter() {
		donationAdapter = new GuildDonationAdapter(upgrade);
		donationAdapter.setItems(loadEffects());
		return donationAdapter;
	}

}
