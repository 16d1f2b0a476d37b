package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.protocol.GuildAidInfo;
import com.branelia.kingdoms.uc.protocol.GuildContribution;
import com.branelia.kingdoms.uc.protocol.SupportRecord;
import com.branelia.kingdoms.uc.protocol.WarContribution;
import com.branelia.kingdoms.uc.protocol.WarReport;
import com.branelia.kingdoms.uc.protocol.WarTroop;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A guild war as one guild sees it: the battle, the guild's side and the viewer's role in it, the
 * troops bought for it, the supports given and asked for, and the report mail's body.
 */
public final class Report {
	private int					id, battleId, level, joinCount, attackValue, defendValue, side, role;
	private String				title;
	private final Detail		detail	= new Detail();
	private final Guild			guild	= new Guild();
	private final Message		message	= new Message();
	private List				contributions	= new ArrayList(), joinedUnits = new ArrayList();
	private GuildAidInfo		guildInfo;

	public static Report fromProto(WarReport p) {
		Report ret = new Report();
		ret.id = p.getId();
		ret.battleId = p.getBattleId();
		ret.title = p.getTitle();
		ret.level = p.getLevel();
		ret.joinCount = p.getJoinCount();
		ret.attackValue = p.getAttackValue();
		ret.defendValue = p.getDefendValue();
		ret.side = p.getSide();
		ret.role = p.getRole();
		for (Iterator it = p.getTroops().iterator(); it.hasNext();) {
			WarTroop t = (WarTroop) it.next();
			ret.detail.troopData.troops.add(new TroopUnit(t.getId(), t.getPosition()));
		}
		ret.detail.troopData.summary = p.getTroopSummary();
		ret.guild.supports = p.getSupports();
		ret.guild.requests = p.getRequests();
		ret.message.body = p.hasBody() ? ReportBody.fromProto(p.getBody()) : null;
		ret.contributions = p.getContributions();
		ret.joinedUnits = new ArrayList(p.getJoinedUnits());
		return ret;
	}

	/**
	 * The guild's id.
	 */
	public int getId() {
		return id;
	}

	public int getBattleId() {
		return battleId;
	}

	public String getTitle() {
		return title;
	}

	public int getLevel() {
		return level;
	}

	public int getJoinCount() {
		return joinCount;
	}

	public int getAttackValue() {
		return attackValue;
	}

	public int getDefendValue() {
		return defendValue;
	}

	public boolean isAttacker() {
		return side == 1;
	}

	public boolean isAttackerAlly() {
		return side == 2;
	}

	public boolean isDefender() {
		return side == 3;
	}

	public boolean isDefenderAlly() {
		return side == 4;
	}

	public boolean isLeader() {
		return role == 1;
	}

	public boolean isOwner() {
		return role == 2;
	}

	public Detail getDetail() {
		return detail;
	}

	public Guild getGuild() {
		return guild;
	}

	public Message getMessage() {
		return message;
	}

	/**
	 * The battle as cached; null when it is not.
	 */
	public BattleInfo getBattleInfo() {
		return (BattleInfo) GameState.battleInfoCache.getBattleMap().get(Long.valueOf(battleId));
	}

	/**
	 * Null until requestGuildInfo or setGuildInfo has set it.
	 */
	public GuildAidInfo getGuildInfo() {
		return guildInfo;
	}

	/** The guild's aid as a reply counts it: the supports given are its contributions to the units. */
	public void setGuildInfo(GuildAidInfo guildInfo) {
		this.guildInfo = guildInfo;
		guild.supports = new ArrayList();
		for (Iterator it = guildInfo.getContributions().iterator(); it.hasNext();) {
			GuildContribution c = (GuildContribution) it.next();
			guild.supports.add(new SupportRecord().setItemId(c.getUnitId()).setCount(c.getContribution()));
		}
	}

	/**
	 * Builds the guild's contributions to the battle units from what the report carries.
	 */
	public void requestGuildInfo() {
		GuildAidInfo info = new GuildAidInfo().setGuildId(id);
		for (Iterator it = contributions.iterator(); it.hasNext();) {
			WarContribution c = (WarContribution) it.next();
			info.addContributions(new GuildContribution().setUnitId(c.getUnitId()).setContribution(
					c.getContribution()));
		}
		guildInfo = info;
	}

	/** Troops bought (购买神兵): count of the unit, at positions after those held, all joining. */
	public void buyTroops(int unitId, int count) {
		for (int i = 0; i < count; i++)
			detail.troopData.troops.add(new TroopUnit(unitId, detail.troopData.troops.size() + 1));
		joinCount += count;
	}

	/**
	 * Records that the guild's troops joined a battle unit.
	 */
	public void addJoinedUnit(int unitId) {
		if (!joinedUnits.contains(unitId))
			joinedUnits.add(unitId);
	}

	public static final class Detail {
		private final TroopData	troopData	= new TroopData();

		public TroopData getTroopData() {
			return troopData;
		}
	}

	/**
	 * The troops bought for the war (TroopUnit), the text summing them up, and the troop chosen to
	 * attack and to defend.
	 */
	public static final class TroopData {
		private final List	troops	= new ArrayList();
		private String		summary;
		private int			attackTroopId, defendTroopId;

		public int getTroopCount() {
			return troops.size();
		}

		public List getTroops() {
			return troops;
		}

		public String getSummary() {
			return summary;
		}

		public void setAttackTroopId(int attackTroopId) {
			this.attackTroopId = attackTroopId;
		}

		public void setDefendTroopId(int defendTroopId) {
			this.defendTroopId = defendTroopId;
		}
	}

	/**
	 * The supports the guild was given and those it asks for (SupportRecord).
	 */
	public static final class Guild {
		private List	supports, requests;

		public List getSupports() {
			return supports;
		}

		public List getRequests() {
			return requests;
		}
	}

	public static final class Message {
		private ReportBody	body;

		public ReportBody getBody() {
			return body;
		}
	}
}
