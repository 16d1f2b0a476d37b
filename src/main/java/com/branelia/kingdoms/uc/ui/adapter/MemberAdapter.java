package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.uc.R;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.GuildInfo;
import com.branelia.kingdoms.uc.model.GuildMember;
import com.branelia.kingdoms.uc.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * A gang's members (ArmyInfo rows); members maps each member id to its GuildMember. The player's
 * own gang gets a 移除 state on every other member: a tap removes that member.
 */
public final class MemberAdapter extends BaseItemAdapter {
	final Map members = new HashMap();
	private final GuildInfo gang;

	public MemberAdapter(GuildInfo gang) {
		this.gang = gang;
		for (Object o : gang.getMembers())
			members.put(((GuildMember) o).getId(), o);
	}

	@Override
	public int getLayoutId() {
		return R.layout.pg_member_item;
	}

	/** Takes the member's row out of the list. */
	void removeMember(GuildMember member) {
		for (Object o : items.toArray())
			if (((ArmyInfo) o).getId().equals(member.getId()))
				items.remove(o);
		gang.getMembers().remove(member);
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		v = MemberRows.row(v);
		bindView(v, getItem(position), position);
		return v;
	}

	@Override
	public void bindView(View v, Object item, final int position) {
		final ArmyInfo u = (ArmyInfo) item;
		MemberHolder h = MemberRows.bind(v, u);
		GuildMember m = (GuildMember) members.get(u.getId());
		boolean mine = gang.getMemberIds().contains(Integer.valueOf(GameState.playerData.getUserId()));
		if (m != null && mine && u.getId().intValue() != GameState.playerData.getUserId()) {
			ViewUtil.setText(h.state, "移除");
			h.state.setOnClickListener(new RemoveClickListener(this, m));
		} else {
			h.state.setOnClickListener(null);
		}
		v.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppContext.getInstance().showPlayer(u);
			}
		});
	}
}
