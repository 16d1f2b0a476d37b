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

/** The lord's own information: level, experience, resources, the rank the server gives and the buffs. */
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
		int[] ids = { R.id.buffStatateLayout, R.id.loading, R.id.buff_layout };
		for (int id : ids) {
			FrameLayout slot = new FrameLayout(context);
			slot.setId(id);
			body.addView(slot);
		}
		TextView tip = new TextView(context);
		tip.setId(R.id.loading_tip);
		((FrameLayout) body.findViewById(R.id.loading)).addView(tip);
		LinearLayout desc = new LinearLayout(context);
		desc.setId(R.id.buff_desc);
		body.addView(desc);
		contentView.addView(body);
		new BuffPanel(body, desc, GameState.playerData.getUserId()).showLoading();
		new BackgroundTask() {
			RankingInfoResponse r;

			protected void work() throws GameException {
				r = ServerFacade.getInstance().getRankingInfo();
			}

			protected void onSuccess() {
				ranking = r;
				refresh();
			}
		}.start();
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
			if (ranking != null)
				sb.append("<br/>排名: ").append(ranking.getRank()).append(" (").append(ranking.getValue()).append(")");
			ViewUtil.setRichText(text, sb.toString());
		}
		super.refresh();
	}
}
