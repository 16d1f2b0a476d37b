/*
 * List adapter for guild log lines. Each row shows an avatar for the item's target and its plain
 * text, and the avatar opens the target only when the target type is not 0.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.model.GuildLogItem;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildLogAdapter extends BaseItemAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.guild_log_line;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	/**
	 * Rows are built here instead of in bindView. The holder is cached in the view tag for
	 * recycled rows.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		LogLineHolder holder = null;
		if (v == null) {
			v = AppContext.getInstance().inflate(R.layout.guild_log_line);
			holder = new LogLineHolder();

			holder.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
			holder.desc = (TextView) v.findViewById(R.id.desc);
			v.setTag(holder);
		} else {
			holder = (LogLineHolder) v.getTag();
		}

		GuildLogItem item = (GuildLogItem) getItem(position);
		// The avatar size is 81 scaled by AppContext.density, whereas the donation and chat
		// adapters use AppContext.scale.
		new AvatarLoader(item.getTarget(), holder.iconLayout, 81
				* AppContext.density, 81 * AppContext.density);
		// Type 0 clears the listener so that a recycled row can't keep the click handler for an
		// earlier item's target.
		if (item.getTargetType() == 0) {
			holder.iconLayout.setOnClickListener(null);
		} else {
			holder.iconLayout
					.setOnClickListener(new GuildLogClickListener(this, item));
		}
		ViewUtil.setText(holder.desc, item.getText());
		return v;
	}
}
