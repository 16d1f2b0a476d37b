/*
 * Shows a one-text summary of the fief, rebuilt from GameState on each refresh as text with <br/>
 * breaks that ViewUtil.setRichText renders.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.widget.TextView;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The fief at a glance: level, population, buildings, troops, resources and revenue. */
public final class OverviewPage extends BasePage {
	private TextView text;

	@Override
	protected void initView() {
		setTitle("总览");
		text = new TextView(context);
		contentView.addView(text);
	}

	@Override
	public void refresh() {
		// The text is rebuilt only while content is non-null; the base refresh runs either way.
		if (content != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("领地等级: ").append(GameState.fiefStatus.getLevel()).append("<br/>人口: ")
					.append(GameState.fiefStatus.getPopulation()).append("<br/>建筑: ")
					.append(GameState.fiefData.getBuildings().size()).append("<br/>兵力: ")
					.append(GameState.fiefData.getTroopCount()).append("<br/>资源: ")
					.append(GameState.fiefData.getResourceAmount()).append("<br/>收益: ")
					.append(GameState.getTotalRevenue());
			ViewUtil.setRichText(text, sb.toString());
		}
		super.refresh();
	}
}
