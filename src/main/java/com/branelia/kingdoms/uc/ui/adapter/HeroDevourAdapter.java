package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyHolder;
import com.branelia.kingdoms.uc.task.ActionCallback;

import java.util.List;

/**
 * The heroes the target hero can devour; a tap adds the hero to selected or takes it out, then
 * onChange recomputes the cost and gain.
 */
public final class HeroDevourAdapter extends BaseItemAdapter {
	private final ArmyHolder target;
	private final List selected;
	private final ActionCallback onChange;

	public HeroDevourAdapter(ArmyHolder target, List selected, ActionCallback onChange) {
		this.target = target;
		this.selected = selected;
		this.onChange = onChange;
	}

	@Override
	public int getLayoutId() {
		return R.layout.hero_list_item2;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		final ArmyHolder h = (ArmyHolder) item;
		HeroRows.bind(v, h, selected.contains(h));
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if (h == target)
					return;
				if (!selected.remove(h))
					selected.add(h);
				notifyDataSetChanged();
				onChange.onAction();
			}
		});
	}
}
