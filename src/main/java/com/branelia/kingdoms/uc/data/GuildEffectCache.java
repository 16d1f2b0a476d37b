/*
 * Holds guild_effect.csv rows as ItemInfo objects keyed by item id and answers lookups by tech id
 * and tier. Each lookup scans every entry, matching the tech id against the row's level column and
 * the tier against its tier column. It returns the first match in HashMap iteration order, or null
 * if there is none. listEffectsByType instead gathers every row for one tech id, split by whether
 * its cost is zero.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.ItemInfo;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GuildEffectCache extends CsvCache {

    /**
     * Finds the tier-1 row for a tech id, or null when that tech has no tier 1.
     */
    public ItemInfo findFirstTier(int techId) {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            ItemInfo item = (ItemInfo) it.next();
            if (item.getTier() == 1 && techId == item.getLevel()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public Object parseRow(String row) {
        ItemInfo item = new ItemInfo();
        StringBuilder sb = new StringBuilder(row);
        // The reads on this one builder follow the file's column order, so the tech id lands in
        // the level field that the lookups compare against.
        item.setItemId(TextUtil2.readInt(sb));
        item.setName(TextUtil2.readString(sb));
        item.setTier(TextUtil2.readInt(sb));
        item.setLevel(TextUtil2.readInt(sb));
        item.setCost(TextUtil2.readInt(sb));
        item.setPower(TextUtil2.readInt(sb));
        item.setCount(TextUtil2.readInt(sb));
        item.setVisible(TextUtil2.readInt(sb));
        item.setRank(TextUtil2.readInt(sb));
        item.setExtra(TextUtil2.readInt(sb));
        item.setStock(TextUtil2.readInt(sb));
        item.setUrl(TextUtil2.readString(sb));
        item.setIcon(TextUtil2.readString(sb));
        item.setDetail(TextUtil2.readString(sb));
        return item;
    }

    @Override
    public Object keyOf(Object entry) {
        return ((ItemInfo) entry).getItemId();
    }

    @Override
    public String fileName() {
        return "guild_effect.csv";
    }

    /**
     * exType 0 selects rows with cost 0 and exType 1 selects rows with cost above 0. Any other
     * exType, and any negative cost, yields no rows, so the list can be empty but never null.
     */
    public List listEffectsByType(int techId, int exType) {
        List ret = new ArrayList();
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            ItemInfo item = (ItemInfo) it.next();
            if (item.getLevel() == techId) {
                if (exType == 0 && item.getCost() == 0) {
                    ret.add(item);
                } else if (exType == 1 && item.getCost() > 0) {
                    ret.add(item);
                }
            }
        }
        return ret;
    }

    /**
     * Returns the row one tier below, for example tier 2 for tier 3. Tier 1 short-circuits to null
     * because there is nothing before it.
     */
    public ItemInfo findPreviousLevel(int techId, int tier) {
        if (tier != 1) {
            Iterator it = this.entries.values().iterator();
            while (it.hasNext()) {
                ItemInfo item = (ItemInfo) it.next();
                if (item.getTier() == tier - 1 && techId == item.getLevel()) {
                    return item;
                }
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * This is an exact tier match, and it returns null when the tech id or the tier is absent.
     */
    public ItemInfo findEffect(int techId, int tier) {
        Iterator it = this.entries.values().iterator();
        while (it.hasNext()) {
            ItemInfo item = (ItemInfo) it.next();
            if (item.getTier() == tier && techId == item.getLevel()) {
                return item;
            }
        }
        return null;
    }

}
