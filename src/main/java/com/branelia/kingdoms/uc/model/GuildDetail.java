package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.GuildDetailData;
import java.util.List;

/**
 * A guild as its info page shows it: its profile and its members, its rank, its join setting
 * (type: 0 anyone may join, 1 after approval, 2 nobody) and whether the guild lists show it.
 */
public final class GuildDetail {
	private GuildProfile	guild;
	private List			members;
	private int				rank, type;
	private boolean			visible;

	/**
	 * Null gives null; the member list holds the members' briefs.
	 */
	public static GuildDetail fromProto(GuildDetailData p) {
		if (p == null)
			return null;
		GuildDetail d = new GuildDetail();
		d.guild = GuildProfile.fromBrief(p.getGuild(), p.getIntro(), p.getExp().intValue());
		d.members = p.getMembers();
		d.rank = p.getRank();
		d.type = p.getSetting();
		d.visible = p.getVisible();
		return d;
	}

	public int getLevel() {
		return guild == null ? 0 : guild.getLevel();
	}

	public String getName() {
		return guild == null ? "" : guild.getName();
	}

	/** The member count. */
	public int getCount() {
		return guild == null ? 0 : guild.getMemberCount();
	}

	public int getRank() {
		return rank;
	}

	public int getType() {
		return type;
	}

	public boolean isVisible() {
		return visible;
	}

	public GuildProfile getGuild() {
		return guild;
	}

	public List getMembers() {
		return members;
	}
}
