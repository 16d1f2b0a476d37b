package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.GuildDetailData;
import java.util.List;

/**
 * Another guild as its info page shows it: its profile and its members.
 */
public final class GuildDetail {
	private GuildProfile	guild;
	private List			members;

	/**
	 * Null gives null; the member list holds the members' briefs.
	 */
	public static GuildDetail fromProto(GuildDetailData p) {
		if (p == null)
			return null;
		GuildDetail d = new GuildDetail();
		d.guild = GuildProfile.fromBrief(p.getGuild(), p.getIntro(), p.getExp().intValue());
		d.members = p.getMembers();
		return d;
	}

	public GuildProfile getGuild() {
		return guild;
	}

	public List getMembers() {
		return members;
	}
}
