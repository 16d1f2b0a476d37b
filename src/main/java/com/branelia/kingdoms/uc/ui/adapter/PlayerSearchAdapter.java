package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.ArmyInfoItem;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** Found players (ArmyInfoItem rows): name and level; a tap opens the player. */
public final class PlayerSearchAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.user_choose_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final ArmyInfo u = ((ArmyInfoItem) item).getInfo();
		ViewUtil.setText(v, R.id.name, u.getName() + " LV" + u.getLevel());
		ViewUtil.setText(v, R.id.id, "ID:" + u.getId());
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppContext.getInstance().showPlayer(u);
			}
		});
	}
}
