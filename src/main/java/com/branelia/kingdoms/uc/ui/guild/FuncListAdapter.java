/*
 * Binds the rows of FuncListWindow's function list. It picks one of two parallel name and listener
 * array pairs from the owner's mode, so the labels and actions shown change with that field.
 */
package com.branelia.kingdoms.uc.ui.guild;

import android.view.View;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.ui.adapter.BaseItemAdapter;
import com.branelia.kingdoms.uc.util.ViewUtil;

final class FuncListAdapter extends BaseItemAdapter {
    final FuncListWindow owner;

    FuncListAdapter(FuncListWindow owner) {
        this.owner = owner;
    }

    @Override
    public int getLayoutId() {
        return R.layout.func_item;
    }

    @Override
    public void bindView(View v, Object item, int position) {
        // Mode 0 selects the normal arrays and any other value selects the other arrays. The
        // position must fall inside the chosen pair.
        if (owner.mode == 0) {
            ViewUtil.setText(v.findViewById(R.id.name), owner.normalNames[position]);
            v.setOnClickListener(owner.normalListeners[position]);
        } else {
            ViewUtil.setText(v.findViewById(R.id.name), owner.otherNames[position]);
            v.setOnClickListener(owner.otherListeners[position]);
        }
    }

}
