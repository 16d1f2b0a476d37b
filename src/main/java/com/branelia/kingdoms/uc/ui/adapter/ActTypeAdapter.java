/*
 * Builds each row of an action-type list. getView inflates a row or reuses a cached one, then
 * fills the image, bold name and rich description from the ActType at that position. It shows a
 * bonus badge when any army available for that type can finish. Each call also attaches a fresh
 * ActTypeClickListener, so tapping the row opens that type.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.image.ImageLoaderWithSize;
import com.branelia.kingdoms.uc.model.ActType;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class ActTypeAdapter extends BaseItemAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.act_type_item;
	}

	/**
	 * Left empty because getView below binds every field itself.
	 */
	@Override
	public void bindView(View view, Object item, int index) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ActTypeViewHolder holder;
		if (convertView == null) {
			convertView = AppContext.getInstance()
					.inflate(R.layout.act_type_item);
			holder = new ActTypeViewHolder(this);
			holder.bonus = convertView.findViewById(R.id.bonus);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (ActTypeViewHolder) convertView.getTag();
		}
		ActType actType = (ActType) getItem(position);
		new ImageLoaderWithSize(actType.getImage(), holder.img);
		ViewUtil.setBoldText(holder.name, actType.getName());
		ViewUtil.setRichText(holder.desc, actType.getDesc());
		View bonus = holder.bonus;
		// The scan stops at the first army whose canFinish is true. With no available armies the
		// flag stays false and the badge is hidden.
		boolean show = false;
		for (Object army : GameState.getAvailableArmy(actType.getId())) {
			if (((Army) army).canFinish()) {
				show = true;
				break;
			}
		}
		if (show) {
			ViewUtil.show(bonus);
		} else {
			ViewUtil.hide(bonus);
		}
		convertView.setOnClickListener(new ActTypeClickListener(this,
				actType));
		return convertView;
	}

}
