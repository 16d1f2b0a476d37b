/*
 * List adapter for quest entries, each one an Army whose Building supplies the icon, type, name
 * and description. getView inflates quest_list_item once per row and stores a QuestListViewHolder
 * in its tag, then always delegates to bindView. bindView fills that holder from the item at the
 * given position and sets the row and finish-button listeners.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.Building;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class QuestListAdapter extends BaseItemAdapter {

	public QuestListAdapter() {
	}

	public final int getLayoutId() {
		return R.layout.quest_list_item;
	}

	public final void bindView(View view, Object item, int position) {
		// Reads the holder from the tag, so it relies on getView having built the row; the item is
		// taken by position, not from the item argument.
		Army quest = (Army) getItem(position);
		QuestListViewHolder light = (QuestListViewHolder) view.getTag();

		Building data = quest.getBuilding();
		new ImageLoader(data.getIcon(), light.icon, AppContext.scale * 80, AppContext.scale
				* 80);

		light.bottomBg.setBackgroundResource(R.drawable.has_troop_bg);
		String typeName = data.getTypeName();
		// An empty type name hides the whole type layout instead of showing blank text.
		if (TextUtil2.isEmpty(typeName)) {
			ViewUtil.hide(light.typeLayout);
		} else {
			ViewUtil.setText(light.typeName, typeName);
			ViewUtil.show(light.typeLayout);
		}
		ViewUtil.setRichText(light.desc, TextUtil2.color(data.getDesc(),
				R.color.k7_color6));
		int mil = quest.getRequiredMerit();
		// Zero required merit hides the condition line; 300 shows the merit prefix followed by 300
		// in k7_color6.
		if (mil == 0) {
			ViewUtil.hide(light.condition);
		} else {
			ViewUtil.setRichText(light.condition,
					TextUtil2.color("需要功勋：" + mil, R.color.k7_color6));
			ViewUtil.show(light.condition);
		}
		ViewUtil.setRichText(light.name, TextUtil2.color(
				data.getName(), R.color.k7_color1));
		// The finish button gets an ItemOpenClickListener and is shown only when canFinish() is
		// true. Otherwise its listener is cleared, so a recycled row can't act on another quest.
		if (quest.canFinish()) {
			light.finishBtn.setOnClickListener(new ItemOpenClickListener(this,
					quest));
			ViewUtil.show(light.finishBtn);
		} else {
			light.finishBtn.setOnClickListener(null);
			ViewUtil.hide(light.finishBtn);
		}
		view.setOnClickListener(new QuestItemClickListener(this, quest));
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(
					R.layout.quest_list_item);
			QuestListViewHolder holder = new QuestListViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.bottomBg = convertView.findViewById(R.id.bottomBg);
			holder.typeLayout = convertView.findViewById(R.id.typeLayout);
			holder.typeName = (TextView) convertView.findViewById(R.id.typeName);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			// desc and condition start visible, and bindView then hides condition when the merit
			// is zero.
			ViewUtil.show(holder.desc);
			holder.condition = (TextView) convertView
					.findViewById(R.id.condition);
			ViewUtil.show(holder.condition);
			holder.finishBtn = (Button) convertView
					.findViewById(R.id.finishBtn);
			// The button label is set once at creation and is never changed by bindView.
			ViewUtil.setText(holder.finishBtn, "兑换");

			convertView.setTag(holder);
		}
		bindView(convertView, getItem(position), position);
		return convertView;
	}
}
