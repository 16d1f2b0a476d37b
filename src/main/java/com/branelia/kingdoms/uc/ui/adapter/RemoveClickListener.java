/*
 * Removes a guild member when its row's button is tapped. It tells the adapter, drops the member
 * by id from the adapter's members and from the shared member cache, then redraws the list.
 */
package com.branelia.kingdoms.uc.ui.adapter;

import android.view.View;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.GuildMember;

final class RemoveClickListener implements View.OnClickListener {

	final MemberAdapter adapter;

	private GuildMember member;

	public RemoveClickListener(final MemberAdapter adapter, final GuildMember member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public final void onClick(View v) {
		adapter.removeMember(member);
		adapter.members.remove(member.getId());
		GameState.memberCache.remove(member.getId().intValue());
		adapter.notifyDataSetChanged();
	}
}
