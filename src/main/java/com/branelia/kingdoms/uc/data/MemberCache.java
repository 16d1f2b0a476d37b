package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.CityData;

/**
 * The members of the player's guild as GameState.guildState holds them (GameState.memberCache):
 * a member removed on a member page leaves the held guild too, so its lists no longer show it.
 */
public final class MemberCache {
	public void remove(int userId) {
		CityData g = GameState.guildState.getGuildInfo();
		if (g == null)
			return;
		if (g.getMembers() != null)
			g.getMembers().remove(Integer.valueOf(userId));
		if (g.getMemberList() != null)
			g.getMemberList().remove(Integer.valueOf(userId));
	}
}
