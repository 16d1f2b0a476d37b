/*
 * Binds each dungeon row's image, name and description, and makes a tap open the setoff page for
 * that dungeon's next stage through the owning CopyListScreen's controller.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.CampaignInfo;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** The dungeons (BuildingInfo rows): image, name and description. */
final class TypeListAdapter extends BaseItemAdapter {
	final CopyListScreen screen;

	TypeListAdapter(CopyListScreen screen) {
		this.screen = screen;
	}

	@Override
	public int getLayoutId() {
		return R.layout.act_type_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final BuildingInfo d = (BuildingInfo) item;
		// a dungeon's row sets off into its next stage
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// The campaign is built at tap time, so it uses the dungeon state the world holds
				// then.
				CampaignInfo c = CampaignInfo.of(d, GameState.worldData.getDungeon(d.getId()));
				screen.controller.showSetoff(c, c.next);
			}
		});
		new IconBinder(d.getIcon(), v.findViewById(R.id.img));
		ViewUtil.setText(v, R.id.name, d.getName());
		ViewUtil.setText(v, R.id.desc, d.getDesc());
	}
}
