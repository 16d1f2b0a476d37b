/*
 * Lists guild effect types from the owning page, one row per TextRecord, showing the icon, title,
 * body and the guild level at which the effect unlocks; tapping a row opens that effect's detail
 * dialog. getView creates a row and its EffectTypeViewHolder, or reuses them, stores the current
 * record on the holder, then calls bindView. onClick reads the record back from the row's tag.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.TextRecord;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.TextUtil2;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class EffectTypeAdapter extends BaseItemAdapter implements View.OnClickListener {
	final GuildEffectTypePage owner;

	EffectTypeAdapter(GuildEffectTypePage page) {
		owner = page;
	}

	@Override
	public int getLayoutId() {
		return R.layout.effect_type_item;
	}

	@Override
	public void bindView(View view, Object itemObj, int index) {
		// The record is taken from getItem(index); the itemObj argument is not read.
		TextRecord item = (TextRecord) getItem(index);
		EffectTypeViewHolder holder = (EffectTypeViewHolder) view.getTag();
		new IconBinder(item.getSubtitle(), holder.icon);
		ViewUtil.setText(holder.name, ViewUtil.formatText(item.getTitle()));
		ViewUtil.setText(holder.desc, ViewUtil.formatText(item.getBody()));
		// The unlock level comes from the owner's guildData, so the page must have set it before
		// rows bind; a value of 0 or less gets the alternative label instead of a level.
		int explain = owner.guildData.getLevelInfo().getUnlockLevel(item.getCode());
		if (explain > 0) {
			ViewUtil.setText(holder.level, "可激活等级："
					+ TextUtil2.color(explain + "级", owner.context
							.getColor(R.color.k7_color4)));
		} else {
			ViewUtil.setText(holder.level, "可激活等级："
					+ TextUtil2.color("未开启", owner.context
							.getColor(R.color.k7_color4)));
		}
	}

	@Override
	public View getView(int index, View view, ViewGroup viewGroup) {
		EffectTypeViewHolder holder;
		if (view == null) {
			view = AppContext.getInstance().inflate(R.layout.effect_type_item);
			holder = new EffectTypeViewHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.img);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.desc = (TextView) view.findViewById(R.id.desc);
			holder.level = (TextView) view.findViewById(R.id.level);
			view.setTag(holder);
			view.setOnClickListener(this);
		} else {
			holder = (EffectTypeViewHolder) view.getTag();
		}
		// Set on every call, not only on creation, so a recycled row's click opens the record it
		// now shows.
		holder.item = (TextRecord) getItem(index);
		bindView(view, getItem(index), index);
		return view;
	}

	@Override
	public void onClick(View view) {
		if (view instanceof ViewGroup) {
			EffectTypeViewHolder holder = (EffectTypeViewHolder) view.getTag();
			TextRecord item = holder.item;
			(new EffectDetailDialog()).show(item);
		}

	}

}
