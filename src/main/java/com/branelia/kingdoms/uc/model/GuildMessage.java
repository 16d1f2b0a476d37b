package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.BriefGuildInfoMessage;

/**
 * A guild notice for the player: its kind (invited, kicked, made leader, joined, rejected, a join
 * application, made elder, demoted), the guild, the user it concerns and its text.
 */
public final class GuildMessage {
	/** Notice kinds. */
	public static final int			INVITE	= 1, KICKED = 2, LEADER = 3, JOINED = 4, REJECTED = 5,
			APPLY = 6, ELDER = 7, DEMOTED = 8;

	private int						kind;
	private BriefGuildInfoMessage	guild;
	private ArmyInfo				user;
	private String					content;

	/** The guild notice a server notice carries (its guild set). */
	public static GuildMessage fromProto(com.branelia.kingdoms.uc.protocol.NoticeProto p) {
		GuildMessage m = new GuildMessage();
		m.kind = p.getGuildKind();
		m.guild = p.getGuild();
		m.content = p.getContent();
		return m;
	}

	public boolean isInvite() {
		return kind == INVITE;
	}

	public boolean isKicked() {
		return kind == KICKED;
	}

	public boolean isLeader() {
		return kind == LEADER;
	}

	public boolean isJoined() {
		return kind == JOINED;
	}

	public boolean isRejected() {
		return kind == REJECTED;
	}

	public boolean isApply() {
		return kind == APPLY;
	}

	public boolean isElder() {
		return kind == ELDER;
	}

	public boolean isDemoted() {
		return kind == DEMOTED;
	}

	public String getKickedMessage() {
		return "您已被踢出家族:" + guildName();
	}

	public String getLeaderMessage() {
		return "您已成为" + guildName() + "族长";
	}

	public String getJoinedMessage() {
		return "您已加入家族:" + guildName();
	}

	public String getRejectedMessage() {
		return guildName() + "拒绝了您的申请";
	}

	public String getElderMessage() {
		return "您已成为" + guildName() + "长老";
	}

	public String getDemotedMessage() {
		return "您已被降为" + guildName() + "族员";
	}

	private String guildName() {
		return guild == null ? "" : guild.getName();
	}

	public BriefGuildInfoMessage getGuild() {
		return guild;
	}

	public ArmyInfo getUser() {
		return user;
	}

	public String getContent() {
		return content;
	}
}
