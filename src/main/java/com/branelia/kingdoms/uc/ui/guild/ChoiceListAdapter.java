package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

/**
 * A list of names on func_item rows; a tap on a row hands its position to onChoice. The menu,
 * tavern, options, holder, feedback and gem pages list their choices with it.
 */
abstract class ChoiceListAdapter extends BaseItemAdapter {
	protected abstract void onChoice(int position);

	public int getLayoutId() {
		return R.layout.func_item;
	}

	public void bindView(View v, Object item, final int position) {
		ViewUtil.setText(v, R.id.name, item);
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				onChoice(position);
			}
		});
	}
}
