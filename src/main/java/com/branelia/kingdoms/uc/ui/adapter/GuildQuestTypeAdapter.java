/*
 * Lists guild quest categories, reusing the action-type row layout but binding only its image,
 * name and description views. Each call reuses the cached GuildQuestTypeViewHolder, loads the icon
 * through IconBinder, and attaches a GuildQuestTypeClickListener that carries the category.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.model.GuildQuestTypeData;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildQuestTypeAdapter extends BaseItemAdapter {

	@Override
	public int getLayoutId() {
		// Shares the action-type layout; its bonus view is not looked up in this adapter, so it
		// keeps the layout's own state.
		return R.layout.act_type_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		GuildQuestTypeViewHolder holder = null;
		if (v == null) {
			v = AppContext.getInstance().inflate(R.layout.act_type_item);
			holder = new GuildQuestTypeViewHolder(this);

			holder.img = (ImageView) v.findViewById(R.id.img);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.desc = (TextView) v.findViewById(R.id.desc);
			v.setTag(holder);
		} else {
			holder = (GuildQuestTypeViewHolder) v.getTag();
		}

		GuildQuestTypeData item1 = (GuildQuestTypeData) getItem(position);
		new IconBinder(item1.getIcon(), holder.img);
		ViewUtil.setRichText(holder.name, item1.getName());
		ViewUtil.setText(holder.desc, item1.getDesc());
		v.setOnClickListener(new GuildQuestTypeClickListener(this,item1));
		return v;
	}
}
