/*
 * Renders each guild donation log entry as one list row, showing the text the entry's describe
 * method returns as rich text in a single description view.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.GuildDonateLog;
import com.branelia.kingdoms.uc.util.ViewUtil;

public final class DonateLogAdapter extends BaseItemAdapter {
    @Override
    public final int getLayoutId() {
        return R.layout.guild_donate_log_line;
    }

    @Override
    public final void bindView(View v, Object item, int index) {
    }

    @Override
    public final View getView(int position, View v, ViewGroup vg) {
        DonateLogHolder vh;
        // A null convertView means there is no row to recycle, so the layout is inflated once and
        // the description view lookup is cached in a holder stored as the view's tag. Recycled
        // rows read that holder back instead of searching again.
        if (v == null) {
            v = AppContext.getInstance().inflate(R.layout.guild_donate_log_line);

            vh = new DonateLogHolder();
            vh.desc = (TextView) v.findViewById(R.id.desc);

            v.setTag(vh);
        } else {
            vh = (DonateLogHolder) v.getTag();
        }

        GuildDonateLog l = (GuildDonateLog) this.getItem(position);

        ViewUtil.setRichText(vh.desc, l.describe());

        return v;
    }
}
