/*
 * Binds each row of BattleLogScreen's log list by position, reading the icon, title, description
 * and click listener from the screen's four parallel arrays.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.task.IconBinder;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class BattleLogAdapter extends BaseItemAdapter {
    final BattleLogScreen screen;

    BattleLogAdapter(BattleLogScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.log_item;
    }

    @Override
    public void bindView(View v, Object item, int position) {
        // The position indexes all four arrays, so each must be at least as long as the item list
        // built in createAdapter, or this throws ArrayIndexOutOfBoundsException.
        new IconBinder(screen.logIcons[position], v.findViewById(R.id.logIcon));
        ViewUtil.setText(v.findViewById(R.id.name), screen.logTitles[position]);
        // Only the description goes through formatText before display; the title is set as is.
        ViewUtil.setText(v.findViewById(R.id.desc),
                ViewUtil.formatText(screen.logDescs[position]));
        v.setOnClickListener(screen.logClickListeners[position]);
    }
}
