/*
 * Shows an owner's troops in review_enemy_item rows, masked until revealed: revealed holds the
 * entries unlocked so far, and every bind checks it to choose between the masked row and the real
 * unit and count.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.ArmyOwner;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * An owner's hidden troops (EnemyEntry rows): each shows "?" until paid for (ViewTroopClickListener
 * asks, ConfirmClickListener reveals), then its unit and count.
 */
public final class TroopSlotAdapter extends BaseItemAdapter {
	private final ArmyOwner owner;
	/**
	 * Package-visible so listeners in this package can add entries; membership follows
	 * EnemyEntry's equals and hashCode.
	 */
	final Set revealed = new HashSet();

	public TroopSlotAdapter(ArmyOwner owner) {
		this.owner = owner;
	}

	@Override
	public int getLayoutId() {
		return R.layout.review_enemy_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		EnemyEntry e = (EnemyEntry) item;
		if (revealed.contains(e)) {
			ViewUtil.setText(v, R.id.name, e.getBuildingInfo() == null ? "" : e.getBuildingInfo().getName());
			ViewUtil.setText(v, R.id.count, "x" + e.getCount());
			// Revealed rows drop the listener, so tapping them does nothing.
			v.setOnClickListener(null);
		} else {
			ViewUtil.setText(v, R.id.name, "神兵");
			ViewUtil.setText(v, R.id.count, "?");
			v.setOnClickListener(new ViewTroopClickListener(this, e, owner));
		}
	}
}
