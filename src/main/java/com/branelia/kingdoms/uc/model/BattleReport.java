package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.BattleReportData;
import com.branelia.kingdoms.uc.protocol.BattleReportInfo;
import com.branelia.kingdoms.uc.protocol.Troop;
import com.branelia.kingdoms.uc.util.DateUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A battle as the war info page shows it: both sides' heroes, troops, skills and reinforcements,
 * the viewer's role, and the time left in its current state.
 */
public final class BattleReport {
	/** The viewer's role: none, attacker, defender, helping the attacker, helping the defender. */
	public static final int	ROLE_NONE	= 0, ROLE_ATTACKER = 1, ROLE_DEFENDER = 2,
			ROLE_ASSIST_ATTACKER = 3, ROLE_ASSIST_DEFENDER = 4;
	/** The state in which the battle counts down to its start. */
	public static final int	STATE_COUNTDOWN	= 1;
	/** Seconds before the end from which the action button flashes. */
	public static final int	FLASH_SECONDS	= 10;

	private BattleReportData	proto;
	private int					battleId, attackSeq, defendSeq, startTime, endTime, state, role,
			ownerId, attackTroopCount, defendTroopCount, attackAssistCount, defendAssistCount;
	private String				title;
	private BattleState			attackHero, defendHero;
	private BattleRecord		sides;
	private BattleDetail		logInfo;
	private List				attackTroops, defendTroops, details, joinedIds, attackSkillList,
			attackEffectList, defendSkillList, defendEffectList;

	/**
	 * The battle as the viewer me sees it: its place and kind, its sides (the detail's users), me's
	 * role (a main side, else the side its war report helps), its state and the end of that state,
	 * each side's troops and their count (the detail's), and the reinforcements of me's side: the troops
	 * its war report bought (购买神兵).
	 */
	public static BattleReport of(BattleInfo b, BattleDetail d, int me) {
		BattleReport r = new BattleReport();
		r.proto = new BattleReportData().setInfo(new BattleReportInfo().setTileId(b.getTileId()).setType(b.getType()));
		r.battleId = (int) b.getBattleId();
		r.logInfo = d;
		r.sides = BattleRecord.of(b.getType(), d.getAttacker(), d.getDefender());
		Report w = d.getReport();
		r.role = me == b.getAttackerId() ? ROLE_ATTACKER : me == b.getDefenderId() ? ROLE_DEFENDER
				: w != null && w.isAttackerAlly() ? ROLE_ASSIST_ATTACKER
				: w != null && w.isDefenderAlly() ? ROLE_ASSIST_DEFENDER : ROLE_NONE;
		r.state = b.getState();
		r.endTime = b.getStateTime();
		r.title = b.getPlace() == null ? "#" + b.getTileId() : b.getPlace().getName();
		r.attackTroops = troops(d.getAttackTroops(), d.getAttackerId());
		r.defendTroops = troops(d.getDefendTroops(), d.getDefenderId());
		r.attackTroopCount = count(d.getAttackTroops());
		r.defendTroopCount = count(d.getDefendTroops());
		int joined = w == null ? 0 : w.getDetail().getTroopData().getTroopCount(); // the side's troops bought
		r.attackAssistCount = w != null && (w.isAttacker() || w.isAttackerAlly()) ? joined : 0;
		r.defendAssistCount = w != null && (w.isDefender() || w.isDefenderAlly()) ? joined : 0;
		return r;
	}

	/** A side's troops (EnemyEntry) as the page lists them: each kind a Troop of the side's user, in line order. */
	private static List troops(List entries, int owner) {
		List ret = new ArrayList();
		for (Iterator it = entries.iterator(); it.hasNext();) {
			EnemyEntry e = (EnemyEntry) it.next();
			ret.add(new Troop().setId((int) e.getId()).setOwnerId(owner).setCount(e.getCount()).setSeq(ret.size() + 1));
		}
		return ret;
	}

	private static int count(List entries) {
		int n = 0;
		for (Iterator it = entries.iterator(); it.hasNext();)
			n += ((EnemyEntry) it.next()).getCount();
		return n;
	}

	public BattleReportData getProto() {
		return proto;
	}

	/**
	 * True when that side's hero brings skills: true for the attacker, false for the defender.
	 */
	public boolean hasSkill(boolean attack) {
		List l = attack ? attackSkillList : defendSkillList;
		return l != null && !l.isEmpty();
	}

	public boolean hasAttackReinforce() {
		return attackAssistCount > 0;
	}

	public boolean hasDefendReinforce() {
		return defendAssistCount > 0;
	}

	/**
	 * Whether the user already sent troops into this battle.
	 */
	public boolean hasJoined(int userId) {
		return joinedIds != null && joinedIds.contains(Integer.valueOf(userId));
	}

	/**
	 * Whether the user owns the place fought over.
	 */
	public boolean isOwner(int userId) {
		return ownerId == userId;
	}

	public boolean isAttacker() {
		return role == ROLE_ATTACKER;
	}

	public boolean isDefender() {
		return role == ROLE_DEFENDER;
	}

	public boolean isAssistAttacker() {
		return role == ROLE_ASSIST_ATTACKER;
	}

	public boolean isAssistDefender() {
		return role == ROLE_ASSIST_DEFENDER;
	}

	/**
	 * Seconds left in the current state; negative once it is over.
	 */
	public int getRemainTime() {
		return endTime - (int) (System.currentTimeMillis() / 1000);
	}

	public String getLeftTimeText() {
		int left = getRemainTime();
		return DateUtils.formatTime(left > 0 ? left : 0);
	}

	public boolean isCountingDown() {
		return state == STATE_COUNTDOWN;
	}

	/**
	 * The last FLASH_SECONDS of a state, while it is still running.
	 */
	public boolean isFlashing() {
		int left = getRemainTime();
		return left >= 0 && left <= FLASH_SECONDS;
	}

	public int getBattleId() {
		return battleId;
	}

	public BattleDetail getLogInfo() {
		return logInfo;
	}

	public int getAttackSeq() {
		return attackSeq;
	}

	public int getDefendSeq() {
		return defendSeq;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	public BattleState getAttackHero() {
		return attackHero;
	}

	public BattleState getDefendHero() {
		return defendHero;
	}

	public BattleRecord getSides() {
		return sides;
	}

	public int getAttackTroopCount() {
		return attackTroopCount;
	}

	public int getDefendTroopCount() {
		return defendTroopCount;
	}

	public int getAttackAssistCount() {
		return attackAssistCount;
	}

	public int getDefendAssistCount() {
		return defendAssistCount;
	}

	public List getAttackTroops() {
		return attackTroops;
	}

	public List getDefendTroops() {
		return defendTroops;
	}

	public List getDetails() {
		return details;
	}

	public List getAttackSkillList() {
		return attackSkillList;
	}

	public List getAttackEffectList() {
		return attackEffectList;
	}

	public List getDefendSkillList() {
		return defendSkillList;
	}

	public List getDefendEffectList() {
		return defendEffectList;
	}
}
