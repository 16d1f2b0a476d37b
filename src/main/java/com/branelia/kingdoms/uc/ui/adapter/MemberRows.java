/*
 * Builds and fills pg_member_item rows: row inflates a view only when none is recycled and caches
 * its children in a MemberHolder tag, and bind reads that tag back, so row must run on a view
 * before bind.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** A pg_member_item row (MemberHolder in its tag) filled with one member's name, title and level. */
final class MemberRows {
	private MemberRows() {
	}

	static View row(View v) {
		if (v == null) {
			v = AppContext.getInstance().inflate(R.layout.pg_member_item);
			MemberHolder h = new MemberHolder();
			h.container = (ViewGroup) v;
			h.name = v.findViewById(R.id.name);
			h.title = v.findViewById(R.id.title);
			h.level = v.findViewById(R.id.level);
			h.contribution = v.findViewById(R.id.contribution);
			h.donation = v.findViewById(R.id.donation);
			h.state = v.findViewById(R.id.state);
			v.setTag(h);
		}
		return v;
	}

	static MemberHolder bind(View v, ArmyInfo u) {
		MemberHolder h = (MemberHolder) v.getTag();
		ViewUtil.setText(h.name, u.getName());
		ViewUtil.setText(h.title, u.getTitle());
		ViewUtil.setText(h.level, "LV" + u.getLevel());
		// Contribution, donation and state are cleared on every bind so a recycled row keeps no
		// earlier member's values; callers set them afterwards.
		ViewUtil.setText(h.contribution, "");
		ViewUtil.setText(h.donation, "");
		ViewUtil.setText(h.state, "");
		return h;
	}
}
