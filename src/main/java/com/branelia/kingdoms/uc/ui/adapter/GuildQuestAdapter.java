/*
 * Shows guild quests as rows built from each GuildMissionList's quest properties. getView caches
 * the row's views in a QuestViewHolder and fills the icon, name, description and an optional type
 * tag. It then attaches a QuestClickListener that opens that quest's detail page.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.GuildMissionList;
import com.branelia.kingdoms.uc.model.GuildQuestData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class GuildQuestAdapter extends BaseItemAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.guild_quest_item;
	}

	@Override
	public void bindView(View v, Object item, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		QuestViewHolder holder = null;
		if (v == null) {
			v = AppContext.getInstance().inflate(R.layout.guild_quest_item);
			holder = new QuestViewHolder(this);

			holder.typeLayout = v.findViewById(R.id.typeLayout);
			holder.typeName = (TextView) v.findViewById(R.id.typeName);
			holder.icon = (ImageView) v.findViewById(R.id.icon);
			holder.name = (TextView) v.findViewById(R.id.name);
			holder.desc = (TextView) v.findViewById(R.id.desc);
			v.setTag(holder);
		} else {
			holder = (QuestViewHolder) v.getTag();
		}

		GuildMissionList quest = (GuildMissionList) getItem(position);
		// The icon view is bound through IconBinder and then given to ImageLoader at 80 by 80
		// density-scaled units, both with the same icon path.
		new IconBinder(quest.getQuestProp().getIcon(), holder.icon);
		ViewUtil.setRichText(holder.name, quest.getQuestProp().getName());
		ViewUtil.setText(holder.desc, quest.getQuestProp().getDesc());
		GuildQuestData guildQuestData = quest.getQuestProp();
		new ImageLoader(guildQuestData.getIcon(), holder.icon,
				80 * AppContext.density, 80 * AppContext.density);
		String typeNameStr = guildQuestData.getTypeName();
		// An empty type name hides the whole type layout, so rows without a category show no blank
		// tag. Otherwise the text is set before the layout is shown.
		if (TextUtil2.isEmpty(typeNameStr)) {
			ViewUtil.hide(holder.typeLayout);
		} else {
			ViewUtil.setText((View) holder.typeName, (Object) typeNameStr);
			ViewUtil.show(holder.typeLayout);
		}
		v.setOnClickListener(new QuestClickListener(this,quest));
		return v;
	}
}
