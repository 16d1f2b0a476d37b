package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;

/**
 * A guild unit the guild's aid lists (GuildSupportPage's rows, made as ItemEntry: the unit and the
 * aid given to it): the unit is its troop kind (dungeon.csv) and its guild effect; it joins from
 * its guild_unit.csv level once given its row's threshold; one request costs its effect's price in
 * credit.
 */
public class GuildUnitItem {
	private final int unitId;
	private int consumedCredit;

	GuildUnitItem(int unitId, int consumedCredit) {
		this.unitId = unitId;
		this.consumedCredit = consumedCredit;
	}

	public int getPropId() {
		return unitId;
	}

	public int getConsumedCredit() {
		return consumedCredit;
	}

	/** The contribution the unit needs to join (its row's threshold). */
	public int getRequiredCredit() {
		GuildUnitData row = row();
		return row == null ? 0 : row.getThreshold();
	}

	public int getUnitId() {
		return unitId;
	}

	/** The guild level from which the unit joins (guild_unit.csv), 0 for none. */
	public int getRequiredLevel() {
		GuildUnitData row = row();
		return row == null ? 0 : row.getLevel();
	}

	/** The unit's row of guild_unit.csv, or null. */
	private GuildUnitData row() {
		for (Object o : CacheManager.guildUnitConfig.loadSegment(Integer.MAX_VALUE))
			if (((GuildUnitData) o).getUnitId() == unitId)
				return (GuildUnitData) o;
		return null;
	}

	public int getProgress() {
		return consumedCredit;
	}

	public int getCreditCost() {
		try {
			return ((ItemInfo) CacheManager.guildEffectCache.getEntry(unitId)).getCost();
		} catch (GameException e) {
			return 0;
		}
	}

	public int getId() {
		return unitId;
	}

	public void setConsumedCredit(int consumedCredit) {
		this.consumedCredit = consumedCredit;
	}
}
