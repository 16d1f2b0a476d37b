/*
 * Wraps one guild effect requirement record: an id and a level, plus the record's requirement
 * entries. Either key can look up an effect item and its level-up option rows in CacheManager. A
 * positive id takes precedence; when it is not positive, a positive level loads the secondary item
 * and options instead. fromRecords skips records with neither key positive, and equality compares
 * ids only.
 */
package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.protocol.ItemRequirementData;
import com.branelia.kingdoms.uc.protocol.RequirementEntry;
import com.branelia.kingdoms.uc.util.CollectionUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ItemRequirement implements Serializable {
	private int			 id;
	private ItemInfo	 item;
	private List		 options;
	private int			 level;
	private ItemInfo	 secondaryItem;
	private List		 secondaryOptions;
	private List		 requirements;

	/**
	 * Loads the primary item and options from the id alone; level stays 0 and requirements stay
	 * null.
	 */
	public ItemRequirement(int id) throws GameException {
		this.id = id;
		item = (ItemInfo) CacheManager.guildEffectCache.getEntry(id);
		options = CacheManager.guildEffectLevelupConfig.listByKey(this.id);
	}

	private ItemRequirement(int id, int level) throws GameException {
		this.id = id;
		this.level = level;
		if (this.id > 0) {
			item = (ItemInfo) CacheManager.guildEffectCache.getEntry(this.id);
			options = CacheManager.guildEffectLevelupConfig.listByKey(this.id);
		} else if (this.level > 0) {
			secondaryItem = (ItemInfo) CacheManager.guildEffectCache.getEntry(this.level);
			secondaryOptions = CacheManager.guildEffectLevelupConfig.listByKey(this.level);
		}
	}

	private static ItemRequirement fromRecord(ItemRequirementData record) throws GameException {
		ItemRequirement ir = null;
		if (record != null) {
			if (record.getId().intValue() > 0 || record.getLevel().intValue() > 0) {
				ir = new ItemRequirement(record.getId().intValue(), record
						.getLevel().intValue());
				ir.requirements = record.getRequirements();
			}
		}
		return ir;
	}

	public static List fromRecords(List records) throws GameException {
		List ret = new ArrayList();
		if (records != null && !records.isEmpty()) {
			Iterator it = records.iterator();
			while (it.hasNext()) {
				ItemRequirementData record = (ItemRequirementData) it.next();
				// fromRecord runs twice for each kept record, building it and querying the caches
				// twice. The stored object comes from the second call.
				if (fromRecord(record) != null) {
					ret.add(fromRecord(record));
				}
			}
		}
		return ret;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * Finds an entry whose id equals itemId, then the first option whose minLevel equals that id,
	 * and checks that the option's value does not exceed the entry's count. Primary options are
	 * used when present, otherwise the secondary ones. Example: entry id 7 with count 5 and an
	 * option of minLevel 7 gives true for value 3 and false for value 6. The result is false with
	 * no options, no entries or no match.
	 */
	public boolean meetsRequirement(int itemId) {
		// fall back to the secondary options when the primary ones are missing
		List cur = options;
		if (CollectionUtil.isEmpty(options))
			cur = secondaryOptions;

		if (CollectionUtil.isEmpty(cur))
			return false;

		if (CollectionUtil.isEmpty(requirements))
			return false;

		for (RequirementEntry entry : (List<RequirementEntry>) requirements) {
			if (entry.getId().intValue() == itemId) {
				for (Iterator itr = cur.iterator(); itr.hasNext();) {
					ItemOption io = (ItemOption) itr.next();
					if (io.getMinLevel() == entry.getId().intValue()) {
						return io.getValue() <= entry.getCount().intValue();
					}
				}
			}
		}
		return false;
	}

	public int getId() {
		return id;
	}

	public List getRequirements() {
		return requirements == null ? new ArrayList() : requirements;
	}

	public ItemInfo getSecondaryItem() {
		return secondaryItem;
	}

	public ItemInfo getItem() {
		return item;
	}

	public int getCost() {
		return item != null ? item.getCost() : 0;
	}

	public int getTier() {
		return item != null ? item.getTier() : 0;
	}

	/**
	 * Prefers the primary item's level, then the secondary item's, else 0; GuildProfile matches
	 * requirements on this value.
	 */
	public int getItemLevel() {
		return item != null ? item.getLevel()
				: (secondaryItem != null ? secondaryItem
						.getLevel() : 0);
	}

	/**
	 * Two requirements with the same id are equal even if their level or entries differ, which
	 * affects List.remove and indexOf.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ItemRequirement other = (ItemRequirement) obj;
		if (id != other.id)
			return false;
		return true;
	}
}
