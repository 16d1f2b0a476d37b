/*
 * Shows helper entries as list rows with a date, a time and a rich-text description. Recycled rows
 * are reused through a holder kept in the view's tag.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.HelperItem;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class HelperListAdapter extends BaseItemAdapter {
	@Override
	public final int getLayoutId() {
        return R.layout.helper_list_item;
    }

    @Override
    public final void bindView(View v, Object item, int index) {
    }

    @Override
    public final View getView(int position, View v, ViewGroup vg) {
    	HelperHolder vh;
        // Fresh rows get the layout inflated and all four views looked up once; recycled rows skip
        // both steps.
        if (v == null) {
            v = AppContext.getInstance().inflate(R.layout.helper_list_item);

            vh = new HelperHolder();
            vh.date = (TextView) v.findViewById(R.id.date);
            vh.time = (TextView) v.findViewById(R.id.time);
            vh.desc = (TextView) v.findViewById(R.id.desc);
            vh.line = (TextView) v.findViewById(R.id.line);

            v.setTag(vh);
        } else {
            vh = (HelperHolder) v.getTag();
        }

        // Date, time and description are rebound on every call, so a recycled row shows the
        // current entry's text in those three views.
        HelperItem item = (HelperItem)getItem(position);
        ViewUtil.setText(vh.date, item.getDate());
        ViewUtil.setText(vh.time, item.getTime());
        ViewUtil.setRichText(vh.desc, item.getDesc());
        
        return v;
    }
}
