/*
 * Shows enemies under titled group headers in an expandable list, where each EnemyGroup holds a
 * list of EnemyEntry children. Child rows show a camp icon, name, troop count and description,
 * plus a badge whose text depends on the group's type. The adapter is itself the click listener
 * for every child row: a tap reads the bound entry from the row's holder and opens a
 * BuildingDialog on its building info. The BattleLog stored by setGuild is passed to bindCampIcon
 * for each child and is null until setGuild is called.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BuildingInfo;
import com.branelia.kingdoms.uc.model.EnemyEntry;
import com.branelia.kingdoms.uc.model.EnemyGroup;
import com.branelia.kingdoms.uc.widget.EnemyViewBinder;
import com.branelia.kingdoms.uc.ui.dialog.BuildingDialog;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.List;

public final class ReviewEnemyAdapter extends BaseExpandableListAdapter implements View.OnClickListener{

	/**
	 * A raw list whose elements are cast to EnemyGroup in every accessor, so anything else in it
	 * fails at bind time.
	 */
	private List groups;

	public ReviewEnemyAdapter(final List groups) {
		this.groups = groups;
	}

	public Object getChild(int groupPosition, int childPosition) {
		EnemyGroup group = (EnemyGroup) groups.get(groupPosition);
		return group.getItems().get(childPosition);
	}

	/**
	 * Ids are plain positions, which matches hasStableIds returning false.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		EnemyGroup eg = (EnemyGroup) getGroup(groupPosition);
		EnemyEntry entry = (EnemyEntry) getChild(groupPosition, childPosition);
		EnemyViewHolder holder = null;
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(
					R.layout.review_enemy_item);
			holder = new EnemyViewHolder(this);
			holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.countView = (TextView) convertView.findViewById(R.id.count);
			holder.descView = (TextView) convertView.findViewById(R.id.desc);
			holder.sysTroopView = convertView.findViewById(R.id.sysTroop);
			// The tag must be the holder, because both recycling and onClick read it back. The
			// shared listener is attached only when a row is inflated and stays with it when the
			// row is recycled.
			convertView.setTag(holder);
			//添加点击监听事件
			convertView.setOnClickListener(this);
		} else {
			holder = (EnemyViewHolder) convertView.getTag();
		}
		// Rebinding child on every call keeps a tap on a recycled row pointing at the entry now
		// shown.
		holder.child = entry;
		BuildingInfo bi = entry.getBuildingInfo();
		//  绑定
		EnemyViewBinder.bindCampIcon(holder.iconView, entry, null, guild);
		ViewUtil.setText(holder.nameView, bi.getName());
		ViewUtil.setRichText(holder.countView, "#arm# × " + entry.getCount());
		ViewUtil.setText(holder.descView, bi.getDescription());
		// Boss 信息,显示 BOSS | 随机BOSS
		if (1 == eg.getType()) {
			// Type 1 shows a boss badge, type 2 a random-boss badge and type 3 hides it. Any other
			// type leaves the badge as the recycled row last had it.
			ViewUtil.show(holder.sysTroopView);
			ViewUtil.setText(holder.sysTroopView, R.id.content, "BOSS");
		} else if (2 == eg.getType()) {
			ViewUtil.show(holder.sysTroopView);
			ViewUtil.setText(holder.sysTroopView, R.id.content, "\u968F\u673ABOSS");
		} else if (3 == eg.getType()) {
			ViewUtil.hide(holder.sysTroopView);
		}
		return convertView;
	}

	public int getChildrenCount(int groupPosition) {
		EnemyGroup eg = (EnemyGroup) groups.get(groupPosition);
		return eg.getItems().size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = AppContext.getInstance().inflate(
					R.layout.extent_review_top);
		}
		// Header text is set only when both the group and its title exist; otherwise a recycled
		// header keeps its old text.
		if (null != getGroup(groupPosition)) {
			String enemyDesc = ((EnemyGroup) getGroup(groupPosition))
					.getTitle();
			TextView textView = (TextView) convertView
					.findViewById(R.id.topDesc);
			if (null != textView && null != enemyDesc) {
				ViewUtil.setRichText(textView, enemyDesc);
			}
		}
		return convertView;
	}

	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Children are not selectable through the list; taps reach onClick through the listener set on
	 * each row instead.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	public void setGuild(BattleLog guild) {
		this.guild = guild;
	}

	private BattleLog guild;

	@Override
	public void onClick(View v) {
		// The listener is only attached to inflated row roots, which are ViewGroups whose tag is
		// an EnemyViewHolder; this check guards the cast.
		if (v instanceof ViewGroup) {
			EnemyViewHolder holder = (EnemyViewHolder) v.getTag();
			EnemyEntry entry = holder.child;
			new BuildingDialog().show(entry.getBuildingInfo());
		}
	}
}
