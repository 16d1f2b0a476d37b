/*
 * Lists fief search results, one row per SearchFief, and recycles rows through FiefViewHolder.
 * Each row loads the fief icon at 80 density-scaled pixels square and shows the scale, the name
 * with its level, troops and generals, and a state image when one is given. Each bind attaches a
 * new FiefClickListener carrying this adapter and the fief id. bindView is empty, so all binding
 * happens in getView.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.SearchFief;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class SearchFiefAdapter extends BaseItemAdapter {

	ActionCallback fief;

	public SearchFiefAdapter(ActionCallback fief) {
		this.fief = fief;
	}

	@Override
	public int getLayoutId() {
		return R.layout.search_fief_item;
	}

	@Override
	public void bindView(View view, Object item, int pos) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FiefViewHolder holder = null;
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(
					R.layout.search_fief_item);
			holder = new FiefViewHolder();
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.scaleNameView = (TextView) convertView
					.findViewById(R.id.scaleName);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.lordView = (TextView) convertView.findViewById(R.id.lord);
			holder.troopView = (TextView) convertView.findViewById(R.id.troop);
			holder.fiefStateView = (ImageView) convertView
					.findViewById(R.id.fiefState);
			convertView.setTag(holder);
		} else {
			holder = (FiefViewHolder) convertView.getTag();
		}
		// This local fief shadows the ActionCallback field, so inside getView the name means the
		// search result.
		SearchFief fief = (SearchFief) getItem(position);
		new ImageLoader(fief.getIconUrl(),
				holder.iconView,
				AppContext.density * 80,
				AppContext.density * 80);
		ViewUtil.setText(holder.scaleNameView, fief.getScaleName());
		ViewUtil.setText(holder.nameView, fief.getName() + " (" + fief.getLevel() + ")");
		// The troops and generals text goes into lordView; troopView only has its enabled state
		// set from isTroopVisible.
		StringBuilder sb = new StringBuilder("兵力:" + fief.getTroops() + "  ");
		sb.append("(将:" + fief.getGenerals() + ")");
		ViewUtil.setText(holder.lordView, sb.toString());
		String stateImage = fief.getStateText();
		// A null state hides the image, so a recycled row does not keep another fief's state.
		if (stateImage != null) {
			ViewUtil.show(holder.fiefStateView);
			ViewUtil.setImage(holder.fiefStateView, stateImage);
		} else {
			ViewUtil.hide(holder.fiefStateView);
		}
		ViewUtil.setEnabled(holder.troopView, fief.isTroopVisible(),true);
		// A fresh listener on each bind makes a recycled row open the fief it now shows.
		convertView.setOnClickListener(new FiefClickListener(this, fief.getFiefId()));
		return convertView;
	}
}
