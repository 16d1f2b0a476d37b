package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyHolder;

import java.util.List;

/** The heroes that can be decomposed; a tap adds the hero to selected, or takes it out. */
public final class HeroDecomposeAdapter extends BaseItemAdapter {
	private final List selected;

	public HeroDecomposeAdapter(List selected) {
		this.selected = selected;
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
				if (!selected.remove(h))
					selected.add(h);
				notifyDataSetChanged();
			}
		});
	}
}
