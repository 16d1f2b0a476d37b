/*
 * Builds the lord info page: a rich-text summary, then the buff area that BuffPanel fills for the
 * player's own user ID. initView starts one background task that fetches the ranking and, for a
 * guild member, reloads the guild info. On success the task stores the ranking and calls refresh.
 * refresh rebuilds the summary from GameState each time and adds the guild and rank lines only
 * when their data is present, so before the task ends only player stats appear.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.message.RankingInfoResponse;
import com.branelia.kingdoms.uc.model.Account;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.BuffPanel;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The lord's own information: level, experience, resources, its guild, the rank the server gives and the buffs. */
public final class InfoPage extends BasePage {
	private TextView text;
	private RankingInfoResponse ranking;

	@Override
	protected void initView() {
		setTitle("领主信息");
		text = new TextView(context);
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		body.addView(text);
		// the buff panel: a loading tip, the row of buff icons, the description of the one tapped
		FrameLayout loading = new FrameLayout(context);
		loading.setId(R.id.loading);
		body.addView(loading);
		loading.addView(textView(R.id.loading_tip));
		LinearLayout buffs = new LinearLayout(context);
		buffs.setId(R.id.buff_layout);
		body.addView(buffs);
		LinearLayout icons = new LinearLayout(context);
		icons.setId(R.id.buffStatateLayout);
		buffs.addView(icons);
		LinearLayout desc = new LinearLayout(context);
		desc.setOrientation(LinearLayout.VERTICAL);
		desc.addView(textView(R.id.title));
		desc.addView(textView(R.id.buff_desc));
		body.addView(desc);
		contentView.addView(body);
		new BuffPanel(body, desc, GameState.playerData.getUserId()).showLoading();
		new BackgroundTask() {
			RankingInfoResponse r;

			protected void work() throws GameException {
				r = ServerFacade.getInstance().getRankingInfo();
				// Loaded in the same background work so that refresh finds guild info for the 家族
				// line.
				if (GameState.guildState.hasGuild())
					GameState.guildState.loadGuildInfo(); // its 家族 line
			}

			protected void onSuccess() {
				// Kept in a field so every later refresh still shows the rank.
				ranking = r;
				refresh();
			}
		}.start();
	}

	private TextView textView(int id) {
		TextView v = new TextView(context);
		v.setId(id);
		return v;
	}

	@Override
	public void refresh() {
		if (content != null) {
			Account a = GameState.playerData;
			StringBuilder sb = new StringBuilder();
			sb.append(a.getPlayerName()).append(" LV").append(a.getLevel()).append("<br/>经验: ")
					.append(a.getExp()).append("<br/>金币: ").append(a.getGold()).append("  粮食: ")
					.append(a.getFood()).append("  木材: ").append(a.getWood()).append("<br/>元宝: ")
					.append(a.getRmb()).append("  贡献: ").append(a.getCredit()).append("  声望: ")
					.append(a.getPrestige());
			// Both checks matter, because membership alone does not mean the guild info is loaded
			// yet.
			if (GameState.guildState.hasGuild() && GameState.guildState.getGuildInfo() != null)
				sb.append("<br/>家族: ").append(GameState.guildState.getGuildInfo().getGuild().getName());
			// Rank comes first, then the value in brackets: rank 12 with value 3400 gives 排名: 12
			// (3400).
			if (ranking != null)
				sb.append("<br/>排名: ").append(ranking.getRank()).append(" (").append(ranking.getValue()).append(")");
			ViewUtil.setRichText(text, sb.toString());
		}
		super.refresh();
	}
}
