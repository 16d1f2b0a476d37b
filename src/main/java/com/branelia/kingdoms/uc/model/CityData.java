package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.protocol.CityInfoData;
import com.branelia.kingdoms.uc.protocol.GuildCityData;
import com.branelia.kingdoms.uc.protocol.GuildDetailData;
import java.util.Iterator;
import java.util.List;

/**
 * A guild as its own pages and the city cache hold it: its profile, the city it owns, members
 * (ids and users), banned and pending users, leader and elders, the requirement sets for donating,
 * summoning and effects, titles and the data version. Whether a world city still has its dungeon is kept here too.
 */
public final class CityData {
	private int			id, version, leaderId;
	private String		icon;
	private CityInfo	info;
	private GuildProfile	guild, requirements, summonInfo, levelInfo, guildInfo;
	private List		members, memberList, bannedIds, pendingIds, elderIds, titles;
	private boolean		dungeon;
	private List		lairs;
	private GuildDetail	detail;
	private final GuildData	guildData	= new GuildData();

	/**
	 * Null gives null; the profile is the reply's profile when it is sent, else the detail's.
	 */
	public static CityData fromProto(GuildCityData p) throws com.branelia.kingdoms.uc.exception.GameException {
		if (p == null)
			return null;
		CityData c = new CityData();
		c.id = p.getId().intValue();
		c.version = p.getVersion().intValue();
		c.leaderId = p.getLeaderId().intValue();
		c.icon = p.getIcon();
		c.update(p.getDetail());
		if (p.hasProfile())
			c.guild = GuildProfile.fromMessage(p.getProfile());
		// the guild's city is the guild: its id, its leader, level and name
		c.info = CityInfo.fromProto(new CityInfoData().setId(c.id).setOwnerId(c.leaderId).setGuildId(c.id)
				.setLevel(c.guild.getLevel()).setName(c.guild.getName()));
		c.requirements = GuildProfile.fromMessage(p.getRequirements());
		c.summonInfo = GuildProfile.fromMessage(p.getSummonInfo());
		c.levelInfo = GuildProfile.fromMessage(p.getLevelInfo());
		c.guildInfo = GuildProfile.fromMessage(p.getGuildInfo());
		c.titles = TitleReward.fromRecords(p.getTitles());
		// the join list (GuildJoinAdapter) holds the requests (kind 2) and the invitations (kind 1)
		c.titles.addAll(ResourceReward.fromRecords(p.getInvitations()));
		c.elderIds = new java.util.ArrayList(p.getElderIds());
		c.takeUnits();
		return c;
	}

	/** The requirement set's units (id > 0, its level the guild's for that unit) are the city info's requirements (the guild's aid). */
	private void takeUnits() {
		java.util.List l = requirements == null ? null : requirements.getItemRequirements();
		info.setRequirementList(l);
		for (Object r : l == null ? java.util.Collections.emptyList() : l)
			if (((ItemRequirement) r).getId() > 0)
				guildData.setUnitLevel(((ItemRequirement) r).getId(), ((ItemRequirement) r).getLevel());
	}

	/**
	 * Takes every value of a newer copy of this guild.
	 */
	public void merge(CityData d) {
		if (d == null)
			return;
		id = d.id;
		version = d.version;
		leaderId = d.leaderId;
		icon = d.icon;
		info = d.info;
		guild = d.guild;
		requirements = d.requirements;
		summonInfo = d.summonInfo;
		levelInfo = d.levelInfo;
		guildInfo = d.guildInfo;
		members = d.members;
		memberList = d.memberList;
		bannedIds = d.bannedIds;
		pendingIds = d.pendingIds;
		elderIds = d.elderIds;
		titles = d.titles;
		dungeon = d.dungeon;
		detail = d.detail;
		takeUnits();
	}

	/**
	 * Takes every value of the guild as a reply carries it (ServerResponse), requirement sets too;
	 * the cached guild takes it as a load (CityCache.updateCity), so its new requests to join are notices.
	 */
	public void update(GuildCityData p) throws com.branelia.kingdoms.uc.exception.GameException {
		if (this == GameState.cityCache.getCity())
			GameState.cityCache.updateCity(fromProto(p));
		else
			merge(fromProto(p));
	}

	/**
	 * Takes the guild's profile from newer guild data; the requirement sets stay.
	 */
	public void update(GuildDetailData d) {
		if (d == null)
			return;
		setDetail(GuildDetail.fromProto(d));
	}

	/**
	 * The guild's detail (level, rank, join setting...) with the profile and members it carries;
	 * a saved setting or family info returns a new one (SaveSettingsTask, SaveFamilyInfoTask).
	 */
	public void setDetail(GuildDetail d) {
		if (d == null)
			return;
		detail = d;
		guild = d.getGuild();
		// the members' ids, in the detail's order (MemberListPage pages through memberList)
		members = new java.util.ArrayList();
		for (Object o : d.getMembers())
			members.add(((com.branelia.kingdoms.uc.protocol.UserBrief) o).getId());
		memberList = new java.util.ArrayList(members);
	}

	public GuildDetail getDetail() {
		return detail;
	}

	public GuildData getGuildData() {
		return guildData;
	}

	/**
	 * The city's lair of that id, or null.
	 */
	public Lair getLair(int lairId) {
		if (lairs == null)
			return null;
		for (Iterator it = lairs.iterator(); it.hasNext();) {
			Lair l = (Lair) it.next();
			if (l.getId() == lairId)
				return l;
		}
		return null;
	}

	/**
	 * The city's dungeon reward was taken: it has no dungeon left.
	 */
	public void clearDungeon() {
		dungeon = false;
	}

	public boolean isLeader(int userId) {
		return leaderId == userId;
	}

	public boolean isElder(int userId) {
		return elderIds != null && elderIds.contains(Integer.valueOf(userId));
	}

	public boolean isBanned(Integer userId) {
		return bannedIds != null && bannedIds.contains(userId);
	}

	public boolean isPending(Integer userId) {
		return pendingIds != null && pendingIds.contains(userId);
	}

	public int getId() {
		return id;
	}

	public int getVersion() {
		return version;
	}

	public String getIcon() {
		return icon;
	}

	public CityInfo getInfo() {
		return info;
	}

	public GuildProfile getGuild() {
		return guild;
	}

	public GuildProfile getRequirements() {
		return requirements;
	}

	public GuildProfile getSummonInfo() {
		return summonInfo;
	}

	public GuildProfile getLevelInfo() {
		return levelInfo;
	}

	public GuildProfile getGuildInfo() {
		return guildInfo;
	}

	/**
	 * The members' user ids.
	 */
	public List getMembers() {
		return members;
	}

	/**
	 * The members' ids in list order.
	 */
	public List getMemberList() {
		return memberList;
	}

	public List getTitles() {
		return titles;
	}
}
