/*
 * Renders each Army item as one quest row. getView inflates quest_list_item only when no view is
 * recycled and caches its children in an ArmyQuestViewHolder kept as the view's tag. It then binds
 * the quest's building icon, type name, name, finish button and deadline text. Every bind attaches
 * new listeners: a FinishQuestClickListener on the button and a QuestDetailClickListener on the
 * whole row, each holding this adapter and the quest.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.Building;
import com.branelia.kingdoms.uc.util.DateUtils;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class ArmyQuestListAdapter extends BaseItemAdapter {

	@Override
	public int getLayoutId() {
		return R.layout.quest_list_item;
	}

	@Override
	public void bindView(View view, Object item, int index) {
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArmyQuestViewHolder holder = null;
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(R.layout.quest_list_item);
			holder = new ArmyQuestViewHolder();
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.typeLayout = convertView.findViewById(R.id.typeLayout);
			holder.typeName = (TextView) convertView.findViewById(R.id.typeName);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.finishBtn = (Button) convertView.findViewById(R.id.finishBtn);
			convertView.setTag(holder);
		} else {
			holder = (ArmyQuestViewHolder) convertView.getTag();
		}
		Army quest = (Army) getItem(position);
		Building b = quest.getBuilding();
		// The icon is requested at 80 by 80 times AppContext.scale, e.g. 160 by 160 at scale 2.
		new ImageLoader(b.getIcon(), holder.icon, 80 * AppContext.scale, 80 * AppContext.scale);
		String typeName = b.getTypeName();
		// An empty type name hides the whole type row rather than showing a blank label.
		if (TextUtil2.isEmpty(typeName)) {
			ViewUtil.hide(holder.typeLayout);
		} else {
			ViewUtil.setText(holder.typeName, typeName);
			ViewUtil.show(holder.typeLayout);
		}
		ViewUtil.setText(holder.name, b.getName());
		// Both branches set the listener because a recycled row may still carry an earlier quest's
		// one. A quest that can't be finished gets a null listener as well as a hidden button.
		if (quest.canFinish()) {
			holder.finishBtn.setOnClickListener(new FinishQuestClickListener(
					ArmyQuestListAdapter.this, quest));
			ViewUtil.show(holder.finishBtn);
		} else {
			holder.finishBtn.setOnClickListener(null);
			ViewUtil.hide(holder.finishBtn);
		}
		if (quest.hasDeadline()) {
			ViewUtil.show(holder.desc);
			int leftSec = quest.getLeftTime();
			// A leftSec of 0 or less shows the expired text in k7_color15 instead of a countdown
			// from DateUtils.formatTime in k7_color7.
			if (leftSec > 0) {
				ViewUtil.setRichText(
						holder.desc,
						TextUtil2.color(
								"该任务将在"
										+ DateUtils.formatTime(leftSec)
										+ "后过期", R.color.k7_color7));
			} else {
				ViewUtil.setRichText(
						holder.desc,
						TextUtil2.color(
								"该任务已经过期", R.color.k7_color15));
			}
		} else {
			ViewUtil.hide(holder.desc);
		}
		// Set again on each bind so that a recycled row opens the quest now at this position.
		convertView.setOnClickListener(new QuestDetailClickListener(
				ArmyQuestListAdapter.this, quest));
		return convertView;
	}

}
