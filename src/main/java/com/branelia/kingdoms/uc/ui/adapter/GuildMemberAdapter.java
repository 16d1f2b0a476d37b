/*
 * Binds guild members into pg_member_item rows. MemberRows.row supplies the row view, and
 * MemberRows.bind fills the common member fields and returns the holder. This adapter then sets
 * the guild-specific state text and the donate button, checked against the guild given at
 * construction.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.CityData;
import com.branelia.kingdoms.uc.util.ViewUtil;

/** The own guild's members (ArmyInfo rows): leader, banned and pending marks; a tap opens the player, its 捐献 the DonateDialog. */
public final class GuildMemberAdapter extends BaseItemAdapter {
	final CityData guild;

	public GuildMemberAdapter(CityData guild) {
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
		final ArmyInfo u = (ArmyInfo) item;
		MemberHolder h = MemberRows.bind(v, u);
		int id = u.getId().intValue();
		// Roles are tested in the order leader, elder, banned, pending, so a member who is both
		// elder and banned shows only 长老. A member with none of them gets a blank state.
		ViewUtil.setText(h.state, guild.isLeader(id) ? "族长" : guild.isElder(id) ? "长老"
				: guild.isBanned(id) ? "禁言" : guild.isPending(id) ? "待审核" : "");
		ViewUtil.setText(h.donation, "捐献");
		h.donation.setOnClickListener(new MemberDonateClickListener(this, u));
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppContext.getInstance().showPlayer(u);
			}
		});
	}
}
