/*
 * Shows the guild's effect types from the sorted effect-type config, under a header with two of
 * the player's stats and a section that opens the effect donation log. open captures the guild
 * info before the base page opens, and createAdapter builds the rows from the config. refresh
 * rebuilds the list from the config and redraws the stats.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.widget.BasePage;
import com.branelia.kingdoms.uc.page.SectionView;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class GuildEffectTypePage extends BasePage {

	CityData guildData;

	/**
	 * Writes the player's credit and prestige values into two header text views; called from both
	 * initView and refresh.
	 */
	private void refreshStats() {
		ViewUtil.setText(headerView, R.id.credit, (new StringBuilder())
				.append("\u8D21\u732E\u5EA6: ").append(
						GameState.playerData.getCredit()).toString());
		ViewUtil.setText(headerView, R.id.prestige, (new StringBuilder())
				.append("\u5BB6\u65CF\u58F0\u671B: ").append(
						GameState.playerData.getPrestige()).toString());
	}

	@Override
	protected View createHeaderView() {
		String desc = "";
		SectionView sectionView = new SectionView(desc,
				new EffectDonateLogClickListener(this));
		sectionView.setTitle("\u6350\u732E\u65E5\u5FD7");
		View logLayout = sectionView.build();
		return logLayout;
	}

	@Override
	public void refresh() {
		super.refresh();
		refreshStats();
		if (adapter != null) {
			// The adapter is cleared and refilled from the config on each refresh, so its rows
			// match the current sorted list.
			adapter.clear();
			List items = CacheManager.guildEffectTypeConfig.getSorted();
			adapter.setItems(items);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void initView() {
		super.setTitle("\u6548\u679c");
		int attrDescId = R.layout.guild_attr_desc;
		setHeaderLayout(attrDescId);
		listView.setDividerHeight(0);
		refreshStats();
	}

	/**
	 * guildData must be set before super.open(), because each adapter row reads owner.guildData.
	 */
	public void open() {
		guildData = GameState.guildState.getGuildInfo();
		super.open();
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		EffectTypeAdapter effectTypeAdapter = new EffectTypeAdapter(this);
		effectTypeAdapter.setItems(CacheManager.guildEffectTypeConfig.getSorted());
		return effectTypeAdapter;
	}

}
