package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** A guild's members (ArmyInfo rows), each with a 捐献 button for donating to that member. */
public final class MemberListAdapter extends BaseItemAdapter {
	final CityData guild;

	public MemberListAdapter(CityData guild) {
		this.guild = guild;
	}

	@Override
	public int getLayoutId() {
		return R.layout.pg_member_item;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		v = MemberRows.row(v);
		bindView(v, getItem(position), position);
		return v;
	}

	@Override
	public void bindView(View v, Object item, int position) {
		ArmyInfo u = (ArmyInfo) item;
		MemberHolder h = MemberRows.bind(v, u);
		ViewUtil.setText(h.donation, "捐献");
		h.donation.setOnClickListener(new DonateClickListener2(this, u));
	}
}
