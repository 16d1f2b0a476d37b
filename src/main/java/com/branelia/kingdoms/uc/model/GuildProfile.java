/*
 * Client model of a guild, built either fully from a profile message or partly from a brief.
 * Member, permission and slot mutators then keep it in sync. Member changes synchronize on the
 * members list itself, and per-category quest lists are cached in questsByCategory on first
 * request. The item requirements drive the unlock, effect-level and paid-item queries, matching
 * entries by item level, level or id.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.AllianceInfo;
import com.branelia.kingdoms.uc.protocol.GuildBrief;
import com.branelia.kingdoms.uc.protocol.GuildProfileData;
import com.branelia.kingdoms.uc.protocol.MissionData;
import com.branelia.kingdoms.uc.protocol.PermissionEntry;
import com.branelia.kingdoms.uc.protocol.QuestInfo;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GuildProfile extends GuildBase {
	private String			 name;
	private List			 slots;
	private List			 permissions;
	private List		members;
	private int				 score;
	private List<ItemRequirement>		 itemRequirements;
	private int				 exp, country;
	private String			 desc;
	private List			 questTypes, supports, requests;
	private java.util.Map	 questsByCategory	= new java.util.HashMap();

	/**
	 * Fills the model from the AllianceInfo inside the message; a null message gives null. The
	 * boxed numbers are unboxed directly, so the info and its numbers must be present. The emblem
	 * is resolved from the icon table by its id. Requirements and members are converted into model
	 * lists, and a GameException propagates to the caller.
	 */
	public static GuildProfile fromMessage(GuildProfileData message)
			throws GameException {
		if (message == null)
			return null;

		GuildProfile ret = new GuildProfile();
		AllianceInfo alliance = message.getInfo();
		ret.setId(alliance.getId().intValue());
		ret.setTag(alliance.getTag());
		ret.setLevel(alliance.getLevel().intValue());
		ret.setMemberCount(alliance.getMemberCount().intValue());
		ret.setLeaderId(alliance.getLeaderId().intValue());
		ret.setCreateTime(alliance.getCreateTime().intValue());
		ret.setNotice(alliance.getNotice());
		ret.name = alliance.getName();
		ret.setEmblemId(alliance.getEmblemId().intValue());
		ret.setEmblem(CacheManager.guildIconTable.find(alliance.getEmblemId()
				.intValue()));
		ret.setRank(alliance.getRank().intValue());
		ret.permissions = alliance.getPermissions();
		ret.setOpen(alliance.getOpen().booleanValue());
		ret.itemRequirements = ItemRequirement.fromRecords(alliance.getItemRequirements());
		ret.members = GuildMissionList.fromRecords(alliance.getMembers());
		ret.slots = alliance.getSlots();
		ret.score = alliance.getScore();
		ret.exp = alliance.getExp();
		ret.country = alliance.getCountry();
		ret.desc = alliance.getDesc();
		ret.questTypes = alliance.getQuestTypes();
		ret.supports = alliance.getSupports();
		ret.requests = alliance.getRequests();
		return ret;
	}

	/**
	 * A guild known from its brief (id, name, level, leader, member count, country), its intro and
	 * experience; null brief gives null.
	 */
	public static GuildProfile fromBrief(GuildBrief brief, String desc, int exp) {
		if (brief == null)
			return null;
		GuildProfile ret = new GuildProfile();
		ret.setId(brief.getId().intValue());
		ret.name = brief.getName();
		ret.setLevel(brief.getLevel().intValue());
		ret.setLeaderId(brief.getLeaderId().intValue());
		ret.setMemberCount(brief.getMembers().intValue());
		ret.country = brief.getCountryId().intValue();
		ret.desc = desc;
		ret.exp = exp;
		return ret;
	}

	/**
	 * A null permissions field yields a fresh empty list that is not stored. Removals through it
	 * change nothing, and only grantPermission creates the real list.
	 */
	private List permissions() {
		return permissions == null ? new ArrayList()
				: permissions;
	}

	/**
	 * Type 1 writes index 0 and type 2 writes index 1; other types are ignored. A null or short
	 * list is grown, padding index 0 with 0 when type 2 comes first. Example: on a null list,
	 * setSlot(2, 5) gives [0, 5], then setSlot(1, 3) gives [3, 5].
	 */
	public void setSlot(int type, int count) {
		if (type == 1) {
			if (slots == null) {
				slots = new ArrayList();
				slots.add(count);
			} else if (slots.size() == 0) {
				slots.add(count);
			} else {
				slots.set(0, count);
			}
		} else if (type == 2) {
			if (slots == null) {
				slots = new ArrayList();
				slots.add(0);
				slots.add(count);
			} else if (slots.size() == 0) {
				slots.add(0);
				slots.add(count);
			} else if (slots.size() == 1) {
				slots.add(count);
			} else {
				slots.set(1, count);
			}
		}
	}

	/**
	 * This method, updateMember and addMembers lock on members, which only fromMessage sets, so
	 * they need a profile built from a message.
	 */
	public void removeMember(GuildMissionList player) {
		synchronized (members) {
			members.remove(player);
		}
	}

	/**
	 * Updates only the first member whose user id equals the message id, replacing its state and
	 * quest list; unknown ids are not added. A GameException stops the quest conversion, but the
	 * quests converted so far are still stored.
	 */
	public void updateMember(MissionData data) {
		synchronized (members) {
			for (GuildMissionList gml : (List<GuildMissionList>) members) {
				if (gml.getUserId() == data.getId().intValue()) {
					gml.setUserId((long) data.getId().intValue());
					gml.setState(data.getState().intValue());
					List missions = new ArrayList();
					try {
						if (data.hasQuests()) {
							for (QuestInfo gm : data
									.getQuests()) {
								missions.add(MissionProgress.fromMessage(gm));
							}
						}
					} catch (GameException e) {
						e.printStackTrace();
					}
					gml.setQuests(missions);
					break;
				}
			}
		}
	}

	public void addMembers(List members) {
		synchronized (this.members) {
			this.members.addAll(members);
		}
	}

	public void setScore(int score) {
		this.score = score;
	}

	/**
	 * Uses the first requirement whose item level equals type, checking the secondary item when
	 * the primary is null. Returns 0 when none matches or its id is 0. Otherwise it returns the
	 * primary item's tier, which is 0 when there is no primary item.
	 */
	public int getUnlockLevel(int type) {
		List matches = new ArrayList();
		if (CollectionUtil.isEmpty(itemRequirements))
			return 0;

		for (ItemRequirement ir : itemRequirements) {
			if (ir.getItem() != null) {
				if (type == ir.getItem().getLevel())
					matches.add(ir);
			} else if (ir.getSecondaryItem() != null) {
				if (type == ir.getSecondaryItem().getLevel())
					matches.add(ir);
			}
		}
		if (CollectionUtil.isEmpty(matches))
			return 0;
		ItemRequirement ir = (ItemRequirement) matches.get(0);
		if (ir != null) {
			if (ir.getId() == 0)
				return 0;
			if (ir.getLevel() == 0)
				return ir.getTier();
			ItemInfo it = ir.getItem();
			if (it != null)
				return it.getTier();
			return 0;
		} else
			return 0;
	}

	/**
	 * Returns one above the tier of the first requirement whose item level equals id. Example:
	 * tier 2 gives 3. It returns 1 when nothing matches, or when the match has only a secondary
	 * entry (id 0, level set).
	 */
	public int getEffectLevel(int id) {
		if (CollectionUtil.isEmpty(itemRequirements))
			return 1;
		for (Iterator itr = itemRequirements.iterator(); itr
				.hasNext();) {
			ItemRequirement ir = (ItemRequirement) itr.next();
			if (id == ir.getItemLevel()) {
				if (ir.getId() == 0 && ir.getLevel() != 0)
					return 1;
				return ir.getTier() + 1;
			}
		}
		return 1;
	}

	/**
	 * Matches on the record's level field, which also keys the secondary item, not on the item
	 * level.
	 */
	public ItemRequirement getRequirement(int id) {
		if (CollectionUtil.isEmpty(itemRequirements))
			return null;

		for (Iterator itr = itemRequirements.iterator(); itr
				.hasNext();) {
			ItemRequirement ir = (ItemRequirement) itr.next();
			if (id == ir.getLevel()) {
				return ir;
			}
		}
		return null;
	}

	/**
	 * Compares the argument with each requirement's id and returns the first equal one, or null.
	 */
	public ItemRequirement findRequirement(int tier) {
		if (CollectionUtil.isEmpty(itemRequirements))
			return null;

		for (Iterator itr = itemRequirements.iterator(); itr
				.hasNext();) {
			ItemRequirement ir = (ItemRequirement) itr.next();
			if (tier == ir.getId()) {
				return ir;
			}
		}
		return null;
	}

	public String getName() {
		return name == null ? "" : name;
	}

	public List getSlots() {
		return slots == null ? new ArrayList() : slots;
	}

	/**
	 * A nonzero type keeps members whose owner type equals it. Each call builds a new list; a null
	 * members list gives an empty one.
	 */
	public List getMembersByType(int type) {
		List ret = new ArrayList();
		if (members == null)
			return ret;
		for (GuildMissionList player : (List<GuildMissionList>) members) {
			if (type == 0) // 所有人
				ret.add(player);
			else if (type != 0 && type == player.getOwner().getType())
				ret.add(player);
		}
		return ret;
	}

	public int getScore() {
		return score;
	}

	public boolean hasMembers(int type) {
		return getMembersByType(type).size() > 0;
	}

	/**
	 * Returns null, not an empty list, when there are no requirements. Otherwise it returns a new
	 * list of those whose primary item costs more than 0.
	 */
	public List getPaidItems() {
		if (CollectionUtil.isEmpty(itemRequirements))
			return null;
		List removePaid = new ArrayList();
		for (ItemRequirement ir : itemRequirements) {
			if (ir.getCost() > 0)
				removePaid.add(ir);
		}
		return removePaid;
	}

	/**
	 * An entry of the type with a value other than 1 does not stop the search, so a later
	 * duplicate with value 1 still grants.
	 */
	public boolean hasPermission(int type) {
		Iterator itr = permissions().iterator();
		boolean passed = false;
		while (itr.hasNext()) {
			PermissionEntry perm = (PermissionEntry) itr.next();
			if (type == perm.getType().intValue()) {
				if (perm.getValue().intValue() == 1) {
					passed = true;
					break;
				}
			}
		}
		return passed;
	}

	/**
	 * Removes only the first entry of the type; later duplicates stay.
	 */
	public void removePermission(int type) {
		Iterator itr = permissions().iterator();
		PermissionEntry toPut = null;
		while (itr.hasNext()) {
			PermissionEntry perm = (PermissionEntry) itr.next();
			if (type == perm.getType().intValue()) {
				toPut = perm;
				break;
			}
		}
		if (toPut != null) {
			permissions().remove(toPut);
		}
	}

	/**
	 * Sets value 1 on the first entry of the type and returns it. Otherwise it appends a new entry
	 * with value 1, creating the list if it is null.
	 */
	public PermissionEntry grantPermission(int type) {
		Iterator itr = permissions().iterator();
		PermissionEntry toPut = null;
		while (itr.hasNext()) {
			PermissionEntry perm = (PermissionEntry) itr.next();
			if (type == perm.getType().intValue()) {
				toPut = perm;
				toPut.setValue(Integer.valueOf(1));
				return toPut;
			}
		}
		toPut = new PermissionEntry();
		toPut.setType(Integer.valueOf(type));
		toPut.setValue(Integer.valueOf(1));

		if (permissions == null)
			permissions = new ArrayList();
		permissions.add(toPut);
		return toPut;
	}

	public int getExp() {
		return exp;
	}

	public int getCountry() {
		return country;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * Whether the guild has opened quests of that type.
	 */
	public boolean hasQuestType(long type) {
		if (questTypes == null)
			return false;
		for (Iterator itr = questTypes.iterator(); itr.hasNext();) {
			// Entries may be any Number and are compared by long value.
			if (((Number) itr.next()).longValue() == type)
				return true;
		}
		return false;
	}

	/**
	 * The members' quest lists of a quest type (category). The same list is returned on each call,
	 * so a caller may sort it in place.
	 */
	public List getQuests(long category) {
		List ret = (List) questsByCategory.get(Long.valueOf(category));
		// A category is filled once and never refreshed here, so later member or quest changes do
		// not show in it. A null members list caches an empty list.
		if (ret == null) {
			ret = new ArrayList();
			if (members != null) {
				for (GuildMissionList m : (List<GuildMissionList>) members) {
					GuildQuestData q = m.getQuestProp();
					if (q != null && q.getGroup() == category)
						ret.add(m);
				}
			}
			questsByCategory.put(Long.valueOf(category), ret);
		}
		return ret;
	}

	/**
	 * These three getters return null for a profile built from a brief.
	 */
	public List getItemRequirements() {
		return itemRequirements;
	}

	public List getSupports() {
		return supports;
	}

	public List getRequests() {
		return requests;
	}
}
