/*
 * Shows the effects of one guild category as a tier-sorted list, under a header with the guild
 * description, the player's contribution and the prestige. setGuild stores the record and the
 * guild info, then opens the page. initView, createAdapter and refresh all read that record, so
 * setGuild must run before them.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.model.TextRecord;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.Collections;
import java.util.List;

public final class GuildEffectPage extends BasePage {
	private TextRecord guild;
	
	CityData guildState;
	
	public void setGuild(TextRecord guild) {
		this.guild = guild;
		this.guildState = GameState.guildState.getGuildInfo();
		open();
	}

	@Override
	public void refresh() {
		// Each refresh fetches the list again with the same type-1 query, sorts it by tier and
		// replaces the adapter's contents. The first fill in createAdapter is not sorted.
		if (adapter != null) {
			List<ItemInfo> items = CacheManager.guildEffectCache.listEffectsByType(guild.getCode(), 1);
			Collections.sort(items, new EffectLevelComparator(this));
			adapter.clear();
			adapter.addItems(items);
			adapter.notifyDataSetChanged();
		}
		ViewUtil.setText(content, R.id.desc, guild.getBody());
		ViewUtil.setText(content, R.id.credit, "家族贡献度:" + GameState.playerData.getContribution());
		ViewUtil.setText(content, R.id.prestige, "家族声望:" + GameState.playerData.getPrestige());
		super.refresh();
	}

	@Override
	protected void initView() {
		super.setTitle(guild.getTitle());
		setHeaderLayout(R.layout.guild_effect_top);
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		GuildEffectAdapter effectAdapter = new GuildEffectAdapter(this);
		effectAdapter.addItems(CacheManager.guildEffectCache.listEffectsByType(guild.getCode(), 1));
		effectAdapter.notifyDataSetChanged();
		return effectAdapter;
	}
}
