/*
 * Shows one army's detail, rebuilt in refresh. The text lists the description, the required merit
 * when it is above zero and the time left when the army has a deadline. The bottom button is
 * enabled only while the army can finish. Use open(army), so that army is set before initView
 * reads it.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.widget.TextView;

import com.branelia.kingdoms.uc.invoker.FinishQuestInvoker;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** One army: its building's name and description, the merit it needs and the time left; 完成 finishes it. */
public final class ArmyDetailPage extends BasePage {
	private Army army;
	private TextView text;

	public void open(Army army) {
		this.army = army;
		open();
	}

	@Override
	protected void initView() {
		setTitle(army.getBuilding().getName());
		text = new TextView(context);
		contentView.addView(text);
		setBottomButton("完成", new View.OnClickListener() {
			public void onClick(View v) {
				new FinishQuestInvoker(army).start();
			}
		});
	}

	@Override
	public void refresh() {
		if (content != null) {
			StringBuilder sb = new StringBuilder(army.getBuilding().getDesc());
			if (army.getRequiredMerit() > 0)
				sb.append("<br/>需要功勋：").append(army.getRequiredMerit());
			if (army.hasDeadline())
				sb.append("<br/>剩余时间：").append(army.getLeftTime()).append("秒");
			ViewUtil.setRichText(text, sb.toString());
			bottomButton.setEnabled(army.canFinish());
		}
		super.refresh();
	}

	@Override
	protected int getRefreshInterval() {
		// Returns 1000 when the army has a deadline, so the remaining seconds are refreshed, and 0
		// for an army without one.
		return army.hasDeadline() ? 1000 : 0;
	}
}
