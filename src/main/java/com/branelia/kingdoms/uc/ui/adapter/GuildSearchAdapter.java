/*
 * Binds each GuildBrief into a guild_join_item row through BaseItemAdapter's getView. Name, level,
 * member count and click listener are rewritten on every bind, so recycled rows match their guild.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.protocol.GuildBrief;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** Found guilds (GuildBrief rows): name, level and members; a tap opens the guild. */
public final class GuildSearchAdapter extends BaseItemAdapter {
	@Override
	public int getLayoutId() {
		return R.layout.guild_join_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final GuildBrief g = (GuildBrief) item;
		ViewUtil.setText(v, R.id.name, g.getName());
		ViewUtil.setText(v, R.id.level, "LV" + g.getLevel());
		// The time view holds the member count followed by 人, e.g. 20 members read "20人".
		ViewUtil.setText(v, R.id.time, g.getMembers() + "人");
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppContext.getInstance().showGuildById(g.getId());
			}
		});
	}
}
