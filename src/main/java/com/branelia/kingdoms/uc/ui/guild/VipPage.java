/*
 * Shows one row per VIP level found in the VIP table and marks the player's current level; tapping
 * a row hands that level to a VipClickListener.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.VipRow;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;
import com.branelia.kingdoms.uc.widget.BasePage;

/** The VIP levels (VipTable rows): points needed and troop limit; a tap shows the level's privileges. */
public final class VipPage extends BasePage {
	@Override
	protected void initView() {
		setTitle("VIP特权");
	}

	@Override
	protected BaseItemAdapter createAdapter() {
		BaseItemAdapter a = new BaseItemAdapter() {
			public int getLayoutId() {
				return R.layout.log_item;
			}

			public void bindView(View v, Object item, int position) {
				VipRow row = (VipRow) item;
				// A player with no VIP row gets no row marked.
				boolean mine = GameState.playerData.getVipRow() != null
						&& GameState.playerData.getVipRow().getLevel() == row.getLevel();
				ViewUtil.setText(v, R.id.name, "VIP" + row.getLevel() + (mine ? " (当前)" : ""));
				ViewUtil.setText(v, R.id.desc, "需要" + row.getPoints() + "点  带兵上限" + row.getVipTroopLimit());
				v.setOnClickListener(new VipClickListener(VipPage.this, row.getLevel()));
			}
		};
		// Runs from 1 to the table's max level and skips levels that have no row: with max 3 and
		// no level 2, the rows are VIP1 and VIP3.
		for (int level = 1; level <= CacheManager.vipTable.getMaxVipLevel(); level++)
			if (CacheManager.vipTable.findByLevel(level) != null)
				a.addItem(CacheManager.vipTable.findByLevel(level));
		return a;
	}
}
