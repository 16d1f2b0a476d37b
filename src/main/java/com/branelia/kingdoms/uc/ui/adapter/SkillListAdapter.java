/*
 * Base for skill list rows: bindView fills a log_item row from a BattleSkill and leaves the
 * description and tap action to subclasses through formatDescription and showDetail.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.BattleSkill;
import com.branelia.kingdoms.uc.model.Skill;
import com.branelia.kingdoms.uc.util.ViewUtil;

/**
 * A hero's skill list (BattleSkill rows): name and level, the description formatDescription
 * gives; a tap calls showDetail.
 */
public abstract class SkillListAdapter extends BaseItemAdapter {
	protected abstract void showDetail(BattleSkill bs);

	protected abstract String formatDescription(Skill s);

	@Override
	public int getLayoutId() {
		return R.layout.log_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
		final BattleSkill bs = (BattleSkill) item;
		Skill s = bs.getSkill();
		// A row with no skill gets an empty name, but formatDescription still receives the null
		// skill, so subclasses must accept null.
		ViewUtil.setText(view, R.id.name, s == null ? "" : s.getName() + " LV" + s.getLevel());
		ViewUtil.setRichText(view, R.id.desc, formatDescription(s));
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDetail(bs);
			}
		});
	}
}
