/*
 * Shows item icons and names, and opens a StoreItemDialog for the item in a clicked row. getView
 * inflates a row once, keeps a SkillIllusHolder in its tag, and on each bind stores the current
 * item in that holder. The adapter is every row's click listener, so it reads the item back from
 * the holder at click time.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.ui.dialog.StoreItemDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class SkillIllusAdapter extends BaseItemAdapter implements View.OnClickListener{
	@Override
	public int getLayoutId() {
		return R.layout.skill_illus_item;
	}

	@Override
	public void bindView(View view, Object item, int position) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SkillIllusHolder holder;
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(getLayoutId());
			holder = new SkillIllusHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			convertView.setTag(holder);
		}else{
			holder = (SkillIllusHolder) convertView.getTag();
		}
		
		Item item = (Item) getItem(position);
		holder.skill = item;
		// Icons load at 81 units per side, scaled by AppContext.scale.
		new ImageLoader(item.getImage(), holder.icon, 81 * AppContext.scale,
				81 * AppContext.scale);
		ViewUtil.setText((View) holder.name, (Object) item.getName());
		convertView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// Uses the holder's item rather than a position, so a recycled row opens the item it
		// currently shows.
		SkillIllusHolder holder = (SkillIllusHolder) v.getTag();
		Item item = holder.skill;
		new StoreItemDialog(item).show();			
	}

}
