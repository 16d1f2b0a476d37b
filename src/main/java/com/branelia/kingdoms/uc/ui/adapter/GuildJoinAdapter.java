/*
 * Lists a guild's join entries, each a BaseReward carrying a user and a kind. getView binds the
 * avatar, name, level and a time label, and wires two click handlers. The avatar opens the user's
 * profile. The row opens a dialog for the entry, which reads this adapter's guild field.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.AvatarLoader;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.model.BaseReward;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildJoinAdapter extends BaseItemAdapter {

	/**
	 * Passed on to the dialogs opened by GuildJoinClickListener, which reads it through the
	 * adapter.
	 */
	CityData guild;

	public GuildJoinAdapter(CityData guild) {
		this.guild = guild;
	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_join_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	/**
	 * Overrides the base row building entirely, so the empty bindView is never used for this list.
	 * New rows inflate the layout and cache their views in the tag; recycled rows reuse that tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		JoinViewHolder holder = null;
		if (v == null) {
			v = AppContext.getInstance().inflate(R.layout.guild_join_item);
			holder = new JoinViewHolder();

			holder.iconLayout = (ViewGroup) v.findViewById(R.id.iconLayout);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.level = (TextView) v.findViewById(R.id.level);
			holder.time = (TextView) v.findViewById(R.id.time);
			v.setTag(holder);
		} else {
			holder = (JoinViewHolder) v.getTag();
		}

		BaseReward req = (BaseReward) getItem(position);
		ArmyInfo army = req.getUser();
		if (army != null) {
			holder.iconLayout.setVisibility(View.VISIBLE);
			// Square avatar, 81 density-scaled units per side.
			new AvatarLoader(army, holder.iconLayout, 81
					* AppContext.density, 81 * AppContext.density);
			ViewUtil.setText((View) holder.name, (Object) army.getName());
			ViewUtil.setText(holder.level, army.getLevel() + "级");
			holder.iconLayout.setOnClickListener(new GuildCardClickListener(this, army));
			v.setOnClickListener(new GuildJoinClickListener(this, req));
		} else {
			// A row without a user clears both listeners, so a recycled view keeps no handlers
			// from its previous entry. INVISIBLE rather than GONE keeps the icon's space in the
			// layout.
			holder.iconLayout.setOnClickListener(null);
			holder.iconLayout.setVisibility(View.INVISIBLE);
			holder.name.setText("");
			holder.level.setText("");
			v.setOnClickListener(null);
		}

		// Kind 2 gets an application-time label and kind 1 an invitation-time label, both
		// formatted from the same getTime value. Any other kind leaves the time view as it was.
		if (req.getKind() == 2) {
			ViewUtil.setText((View) holder.time,
					(Object) ("申请时间:" + DateUtils.formatTime(req.getTime())));
		} else if (req.getKind() == 1) {
			ViewUtil.setText((View) holder.time,
					(Object) ("邀请时间:" + DateUtils.formatTime(req.getTime())));
		}
		return v;
	}
}
