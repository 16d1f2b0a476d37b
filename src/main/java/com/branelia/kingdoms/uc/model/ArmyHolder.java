package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.GeneralData;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One of the player's heroes (generals): its owner and fief, troops, quality, state and the runes
 * (stones) set in it. An ArmyHolder whose hero id is 0 stands for an empty hero slot. The troop
 * setup calls its heroes generals.
 */
public final class ArmyHolder extends Hero implements Cloneable, Comparable {

	private long		heroId, ownerId;
	private int			fiefId, count, troopCount, morale, recoverCost;
	private boolean		locked, appraised, identified;
	private String		heroDesc, detail, stateName, stateDesc, skillSlots, specialty;
	private HeroType	heroType;
	private HeroQuality	rank;
	private List		armTypeList, growths, stones;

	/**
	 * Null gives null. The lists (troops, skills, stones...) start empty; an absent quality or
	 * kind stays null.
	 */
	public static ArmyHolder fromProto(GeneralData p) throws GameException {
		if (p == null)
			return null;
		ArmyHolder h = new ArmyHolder();
		h.id = p.getId();
		h.heroId = p.getId();
		h.ownerId = p.getOwnerId();
		h.fiefId = p.getFiefId();
		h.level = p.getLevel();
		h.exp = p.getExp();
		h.grade = p.getGrade();
		h.stamina = p.getStamina();
		h.count = p.getCount();
		h.troopCount = p.getTroopCount();
		h.morale = p.getMorale();
		h.recoverCost = p.getRecoverCost();
		h.active = p.getActive();
		h.locked = p.getLocked();
		h.appraised = p.getAppraised();
		h.identified = p.getIdentified();
		h.stateName = p.getStateName();
		h.stateDesc = p.getStateDesc() == null ? "" : p.getStateDesc();
		h.heroDesc = p.getHeroDesc();
		h.detail = p.getDetail();
		h.skillSlots = p.getSkillSlots();
		h.specialty = p.getSpecialty();
		h.troops = new ArrayList();
		h.skills = new ArrayList();
		h.extras = new ArrayList();
		h.armTypeList = new ArrayList();
		h.growths = new ArrayList();
		h.stones = new ArrayList();
		for (Integer skillId : p.getSkillIds())
			h.skills.add(new BattleSkill((Skill) CacheManager.skillCache.getEntry(skillId), true));
		for (com.branelia.kingdoms.uc.protocol.StoneData d : p.getStones())
			h.stones.add(new StoneInfo(d.getId(), d.getTypeId(), d.getLevel(), d.getSkillId(), d.getWeight()));
		if (p.hasPropId()) {
			h.prop = (HeroProp) CacheManager.heroPropTable.getEntry(p.getPropId());
			h.name = h.prop.getName();
		}
		if (p.hasType())
			h.heroType = (HeroType) CacheManager.heroTypeTable.listByKey(p.getType()).get(0);
		if (p.hasQuality())
			h.rank = (HeroQuality) CacheManager.heroQualityTable.getEntry(p.getQuality());
		return h;
	}

	/**
	 * An empty hero slot.
	 */
	public static ArmyHolder emptyHero() {
		return new ArmyHolder();
	}

	/**
	 * A copy that can be changed without touching this hero; the lists are shared.
	 */
	public ArmyHolder copy() {
		try {
			return (ArmyHolder) clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Takes a newer copy's values and returns this hero.
	 */
	public ArmyHolder mergeWith(ArmyHolder h) {
		update(h);
		return this;
	}

	/**
	 * Takes every value of a newer copy of this hero; null changes nothing.
	 */
	public void update(ArmyHolder h) {
		if (h == null)
			return;
		id = h.id;
		prop = h.prop;
		name = h.name;
		level = h.level;
		exp = h.exp;
		grade = h.grade;
		stamina = h.stamina;
		active = h.active;
		skills = h.skills;
		troops = h.troops;
		extras = h.extras;
		heroId = h.heroId;
		ownerId = h.ownerId;
		fiefId = h.fiefId;
		count = h.count;
		troopCount = h.troopCount;
		morale = h.morale;
		recoverCost = h.recoverCost;
		locked = h.locked;
		appraised = h.appraised;
		identified = h.identified;
		heroDesc = h.heroDesc;
		detail = h.detail;
		stateName = h.stateName;
		stateDesc = h.stateDesc;
		skillSlots = h.skillSlots;
		specialty = h.specialty;
		heroType = h.heroType;
		rank = h.rank;
		armTypeList = h.armTypeList;
		growths = h.growths;
		stones = h.stones;
	}

	/** The stones set in this hero (StoneInfo). */
	public List getStones() {
		return stones;
	}

	/**
	 * This hero's copy of a stone (same id), or null.
	 */
	public StoneInfo findStone(StoneInfo stone) {
		if (stones == null || stone == null)
			return null;
		for (Iterator it = stones.iterator(); it.hasNext();) {
			StoneInfo s = (StoneInfo) it.next();
			if (s.getId() == stone.getId())
				return s;
		}
		return null;
	}

	/**
	 * Heroes sort by id.
	 */
	@Override
	public int compareTo(Object o) {
		long other = ((ArmyHolder) o).id;
		return id < other ? -1 : (id == other ? 0 : 1);
	}

	@Override
	public boolean hasHero() {
		return heroId != 0;
	}

	/**
	 * Growth values stay hidden until the hero is identified.
	 */
	public boolean canIdentify() {
		return !identified;
	}

	/**
	 * Rebirth opens once the hero reaches its prop's rebirth level.
	 */
	public boolean canRebirth() {
		return prop != null && prop.getLevel() > 0 && level >= prop.getLevel();
	}

	/**
	 * The level's row (its maximum experience) for this hero's prop and grade.
	 */
	public WallInfo getLevelInfo() {
		return CacheManager.wallCache.find(prop.getId(), grade, level);
	}

	/**
	 * This hero as a troop slot holds it (HeroSlot.getHero: what the troop setup sends), the same
	 * for every slot.
	 */
	public GeneralData getSlotInfo(int slot) {
		return new GeneralData().setId(getId()).setFiefId(fiefId).setLevel(getLevel());
	}

	public String getQualityName() {
		return rank == null ? "" : rank.getName();
	}

	public String getQualityColor() {
		return rank == null ? null : rank.getColor();
	}

	public HeroQuality getRank() {
		return rank;
	}

	public int getRecoverCost() {
		return recoverCost;
	}

	public String getHeroDesc() {
		return heroDesc;
	}

	public long getHeroId() {
		return heroId;
	}

	public void setHeroId(long heroId) {
		this.heroId = heroId;
	}

	public boolean isLocked() {
		return locked;
	}

	public HeroType getHeroType() {
		return heroType;
	}

	public boolean isAppraised() {
		return appraised;
	}

	public boolean isIdentified() {
		return identified;
	}

	public List getArmTypeList() {
		return armTypeList;
	}

	public List getGrowths() {
		return growths;
	}

	public String getDetail() {
		return detail;
	}

	public String getStateName() {
		return stateName;
	}

	public String getStateDesc() {
		return stateDesc;
	}

	public String getSkillSlots() {
		return skillSlots;
	}

	public String getSpecialty() {
		return specialty;
	}

	public int getFiefId() {
		return fiefId;
	}

	public long getOwnerId() {
		return ownerId;
	}

	public void setOwnerId(long ownerId) {
		this.ownerId = ownerId;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getTroopCount() {
		return troopCount;
	}

	public void setTroopCount(int troopCount) {
		this.troopCount = troopCount;
	}

	public void setMorale(int morale) {
		this.morale = morale;
	}
}
