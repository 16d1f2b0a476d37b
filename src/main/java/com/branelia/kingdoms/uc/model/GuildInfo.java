package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GuildInfoData;
import java.util.List;

/**
 * A guild (gang) as a query returns it: its profile, members, member ids and the buffs it gives.
 * Not the guild info page (ui.guild.GuildInfo).
 */
public final class GuildInfo {
	private GuildProfile	baseInfo;
	private List			members, memberIds, buffs;

	/**
	 * Null gives null; absent lists read as empty.
	 */
	public static GuildInfo fromProto(GuildInfoData p) throws GameException {
		if (p == null)
			return null;
		GuildInfo ret = new GuildInfo();
		ret.baseInfo = GuildProfile.fromMessage(p.getBaseInfo());
		ret.members = p.getMembers();
		ret.memberIds = p.getMemberIds();
		ret.buffs = p.getBuffs();
		return ret;
	}

	/**
	 * Another guild known from its detail, for its member list: its profile, its members (each a
	 * GuildMember of no role) and their ids.
	 */
	public static GuildInfo fromDetail(GuildDetail d) {
		GuildInfo ret = new GuildInfo();
		ret.baseInfo = d.getGuild();
		ret.members = new java.util.ArrayList();
		ret.memberIds = new java.util.ArrayList();
		for (Object o : d.getMembers()) {
			Integer id = ((com.branelia.kingdoms.uc.protocol.UserBrief) o).getId();
			ret.memberIds.add(id);
			ret.members.add(new GuildMember(id, 0));
		}
		ret.buffs = new java.util.ArrayList();
		return ret;
	}

	public GuildProfile getBaseInfo() {
		return baseInfo;
	}

	public List getMembers() {
		return members;
	}

	public List getMemberIds() {
		return memberIds;
	}

	public List getBuffs() {
		return buffs;
	}
}
