/*
 * Binds each BattleInfo row of a RosterScreen list into log_item: a place name, the attack and
 * defend values, and a click that passes the battle to a new WarInfoPage.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** The battles of one activity type (BattleInfo rows); a tap opens the battle. */
final class RosterAdapter extends BaseItemAdapter {
	final RosterScreen screen;

	RosterAdapter(RosterScreen screen) {
		this.screen = screen;
	}

	@Override
	public int getLayoutId() {
		return R.layout.log_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final BattleInfo b = (BattleInfo) item;
		// Without a place, the tile id is shown instead; for example, tile 42 shows as #42.
		ViewUtil.setText(v, R.id.name, b.getPlace() == null ? "#" + b.getTileId() : b.getPlace().getName());
		ViewUtil.setText(v, R.id.desc, "进攻 " + b.getAttackValue() + " / 防守 " + b.getDefendValue());
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				new WarInfoPage().setBattle(b);
			}
		});
	}
}
