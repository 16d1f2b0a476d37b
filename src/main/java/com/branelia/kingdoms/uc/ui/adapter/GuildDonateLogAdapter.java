/*
 * List adapter for guild donation log rows. Each row shows the donor's avatar, which opens that
 * player when clicked, and the rich-text description from describe().
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildDonateLog;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildDonateLogAdapter extends BaseItemAdapter {

	@Override
	public final int getLayoutId() {
		return R.layout.guild_log_line;
	}

	@Override
	public final void bindView(View view, Object data, int position) {

	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		IconTextHolder holder;
		// New rows inflate guild_log_line and keep an IconTextHolder in the tag, and recycled rows
		// reuse it. bindView stays empty because all binding happens here.
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(
					R.layout.guild_log_line);
			holder = new IconTextHolder();
			holder.container = (ViewGroup) convertView
					.findViewById(R.id.iconLayout);
			holder.label = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (IconTextHolder) convertView.getTag();
		}

		GuildDonateLog data = (GuildDonateLog) getItem(position);

		new AvatarLoader(data.getPlayer(),
				holder.container, AppContext.scale * 81F, AppContext.scale * 81F);
		// A new listener on each bind replaces the one left by the row's previous item.
		holder.container.setOnClickListener(new GuildDonateLogClickListener(this,
				data));

		ViewUtil.setRichText(holder.label, data.describe());

		return convertView;
	}
}
