package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.entity.Stage;
import com.branelia.kingdoms.uc.protocol.DungeonInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A campaign town and its stages: per stage id the troop plan, troop count and limit, hero limit,
 * costs, defenders and the enemy side (its hero, fixed and random bosses, fixed enemies); per
 * stage index the optional bosses.
 */
public final class CampaignInfo {
	private FiefProp	prop;
	private String		icon;
	private Map			troopPlans	= new HashMap(), troopCounts = new HashMap(),
			troopLimits = new HashMap(), heroLimits = new HashMap(), attrs = new HashMap(),
			goldCosts = new HashMap(), defenders = new HashMap(), heroes = new HashMap(),
			fixedBosses = new HashMap(), randomBosses = new HashMap(), fixedEnemies = new HashMap();
	private int[]		bossCounts	= new int[0], bossCosts = new int[0];
	/** The stage to fight next (CopyListScreen's row -> showSetoff). */
	public Stage		next;

	/**
	 * A dungeon of the dungeon table as a campaign, at its next stage (after the stage the server
	 * last reported cleared, or the first): the dungeon's troop kind holds it, its count a stage,
	 * and the player may bring five times as many.
	 */
	public static CampaignInfo of(BuildingInfo d, DungeonInfo last) {
		CampaignInfo c = new CampaignInfo();
		c.prop = new FiefProp();
		c.prop.setId(d.getId());
		c.prop.setName(d.getName());
		c.icon = d.getIcon();
		int stage = (last != null && last.getDungeonId().intValue() == d.getId() ? last.getStageId().intValue() : 0) + 1;
		c.next = new Stage(stage, stage - 1);
		Integer id = Integer.valueOf(stage), n = Integer.valueOf(d.getCount() * stage);
		List enemies = new ArrayList();
		enemies.add(new EnemyEntry(d.getKind(), n.intValue()));
		c.defenders.put(id, enemies);
		c.fixedEnemies.put(id, enemies);
		c.troopCounts.put(id, n);
		c.troopLimits.put(id, Integer.valueOf(5 * n.intValue()));
		return c;
	}

	public FiefProp getProp() {
		return prop;
	}

	public String getIcon() {
		return icon;
	}

	/**
	 * The stage's fixed troop plan, or null when the player brings his own.
	 */
	public BattleLog getTroopPlan(int stageId) {
		return (BattleLog) troopPlans.get(Integer.valueOf(stageId));
	}

	public int getTroopCount(int stageId) {
		return intOf(troopCounts, stageId);
	}

	public int getTroopLimit(int stageId) {
		return intOf(troopLimits, stageId);
	}

	/**
	 * The kind of hero the stage asks for, or null for any.
	 */
	public ArmyHolder getHeroLimit(int stageId) {
		return (ArmyHolder) heroLimits.get(Integer.valueOf(stageId));
	}

	/**
	 * What entering the stage costs (stamina, items and their text).
	 */
	public AttrFormatter getAttr(int stageId) {
		AttrFormatter af = (AttrFormatter) attrs.get(Integer.valueOf(stageId));
		return af == null ? new AttrFormatter() : af;
	}

	public int getGoldCost(int stageId) {
		return intOf(goldCosts, stageId);
	}

	public List getDefenders(int stageId) {
		return (List) defenders.get(Integer.valueOf(stageId));
	}

	/**
	 * The enemy hero of the stage.
	 */
	public BattleLog getHero(int stageId) {
		return (BattleLog) heroes.get(Integer.valueOf(stageId));
	}

	public List getFixedBosses(int stageId) {
		return listOf(fixedBosses, stageId);
	}

	public List getRandomBosses(int stageId) {
		return listOf(randomBosses, stageId);
	}

	public ArrayList getFixedEnemies(int stageId) {
		return (ArrayList) listOf(fixedEnemies, stageId);
	}

	/**
	 * How many enemy troops the stage holds in all (fixed bosses and enemies).
	 */
	public int getEnemyCount(int stageId) {
		int n = 0;
		for (Iterator it = getFixedBosses(stageId).iterator(); it.hasNext();)
			n += ((EnemyEntry) it.next()).getCount();
		for (Iterator it = getFixedEnemies(stageId).iterator(); it.hasNext();)
			n += ((EnemyEntry) it.next()).getCount();
		return n;
	}

	public int getBossCount(int index) {
		return index >= 0 && index < bossCounts.length ? bossCounts[index] : 0;
	}

	public int getBossCost(int index) {
		return index >= 0 && index < bossCosts.length ? bossCosts[index] : 0;
	}

	/**
	 * Whether bosses can be called at the stage of that index.
	 */
	public boolean hasBossOption(int index) {
		return getBossCount(index) > 0;
	}

	private static List listOf(Map m, int stageId) {
		List l = (List) m.get(Integer.valueOf(stageId));
		return l == null ? new ArrayList() : l;
	}

	private static int intOf(Map m, int stageId) {
		Integer v = (Integer) m.get(Integer.valueOf(stageId));
		return v == null ? 0 : v.intValue();
	}
}
