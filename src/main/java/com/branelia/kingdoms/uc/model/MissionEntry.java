package com.branelia.kingdoms.uc.model;

import java.util.List;

/**
 * One entry of a mission (event) list as the server describes it, with what its ids name once
 * looked up: the item, building prop, amount, player and family.
 */
public final class MissionEntry {
	private final Info		info;
	private Item			item;
	private BuildingLevel	buildingProp;
	private int				amount;
	private ArmyInfo		user;
	private FamilyInfo		family;

	public MissionEntry(Info info) {
		this.info = info;
	}

	public Info getInfo() {
		return info;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public void setBuildingProp(BuildingLevel buildingProp) {
		this.buildingProp = buildingProp;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ArmyInfo getUser() {
		return user;
	}

	public void setUser(ArmyInfo user) {
		this.user = user;
	}

	public void setFamily(FamilyInfo family) {
		this.family = family;
	}

	/**
	 * What the server sent: the entry type, its value, its parameters, the player and (type 18)
	 * the family it names.
	 */
	public static final class Info {
		private final int		type, value, familyId;
		private final Integer	userId;
		private final List		params;

		public Info(int type, int value, List params, int userId, int familyId) {
			this.type = type;
			this.value = value;
			this.params = params;
			this.userId = userId;
			this.familyId = familyId;
		}

		public int getType() {
			return type;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Parameter i; 0 when there are fewer.
		 */
		public int getParam(int i) {
			return params != null && i < params.size() ? ((Integer) params.get(i)).intValue() : 0;
		}

		public Integer getUserId() {
			return userId;
		}

		public int getFamilyId() {
			return familyId;
		}
	}
}
