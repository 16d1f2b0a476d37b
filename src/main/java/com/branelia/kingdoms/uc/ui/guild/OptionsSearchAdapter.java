/*
 * Binds the rows of OptionsSearchWindow's option list by position, taking the icon, title,
 * description and click listener from the owner's four parallel arrays.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class OptionsSearchAdapter extends BaseItemAdapter {
    final OptionsSearchWindow owner;

    OptionsSearchAdapter(OptionsSearchWindow owner) {
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.options_search_item;
    }

    @Override
    public void bindView(View v, Object item, int position) {
        // All four arrays are indexed by the row position, so each must cover every item the
        // adapter holds.
        new IconBinder(owner.icons[position], v.findViewById(R.id.img));
        ViewUtil.setText(v, R.id.title, (Object) owner.titles[position]);
        ViewUtil.setText(v, R.id.desc, (Object) owner.descs[position]);
        v.setOnClickListener(owner.listeners[position]);
    }
}
