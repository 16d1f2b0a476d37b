package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.protocol.CityInfoData;
import java.util.List;

/**
 * A city: its id, owner, level and name, the guild holding it and, for a fief, the fief id and
 * its support requirements.
 */
public final class CityInfo implements java.io.Serializable {
	private int		id, ownerId, level, guildId;
	private long	fiefId;
	private boolean	fief;
	private String	name;
	private List	requirementList;

	/**
	 * Null gives null; absent values read 0.
	 */
	public static CityInfo fromProto(CityInfoData p) {
		if (p == null)
			return null;
		CityInfo c = new CityInfo();
		c.id = p.getId();
		c.ownerId = p.getOwnerId();
		c.level = p.getLevel();
		c.fief = p.getFief();
		c.fiefId = p.getFiefId();
		c.guildId = p.getGuildId();
		c.name = p.getName();
		return c;
	}

	public int getId() {
		return id;
	}

	public int getOwnerId() {
		return ownerId;
	}

	public int getLevel() {
		return level;
	}

	public boolean isFief() {
		return fief;
	}

	public long getFiefId() {
		return fiefId;
	}

	public int getGuildId() {
		return guildId;
	}

	public List getRequirementList() {
		return requirementList;
	}

	public void setRequirementList(List requirementList) {
		this.requirementList = requirementList;
	}

	public String getName() {
		return name;
	}
}
