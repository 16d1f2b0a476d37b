/*
 * Reads guild_shop_discount.csv into inclusive contribution ranges, each with a color and a
 * description, and answers which range a contribution value falls in.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.GuildShopDiscountData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.ArrayList;
import java.util.Iterator;

public final class GuildShopDiscountConfig extends ListTable {
    @Override
    public final Object parseRow(String content) {
        GuildShopDiscountData guildShopDiscountData = new GuildShopDiscountData();
        StringBuilder sb = new StringBuilder(content);
        guildShopDiscountData.setStart(TextUtil2.readInt(sb));
        guildShopDiscountData.setEnd(TextUtil2.readInt(sb));
        guildShopDiscountData.setColor(TextUtil2.readString(sb));
        guildShopDiscountData.setDescription(TextUtil2.readString(sb));
        return guildShopDiscountData;
    }

    @Override
    public final long keyFrom(Object item) {
        // The range start is widened to long; keyTo widens the end the same way.
        return (long) ((GuildShopDiscountData) item).getStart();
    }

    @Override
    public final long keyTo(Object item) {
        return (long) ((GuildShopDiscountData) item).getEnd();
    }

    @Override
    public final String fileName() {
        return "guild_shop_discount.csv";
    }

    // white when no range contains the contribution
    public final String getColor(int contribution) {
        GuildShopDiscountData discountData = null;
        // Rows are checked in file order and the first inclusive match wins, so overlapping ranges
        // resolve to the earlier row. With ranges 0-99 and 100-499, a contribution of 100 matches
        // the second and 99 matches the first.
        Iterator iterator = this.rows.iterator();
        while (iterator.hasNext()) {
            GuildShopDiscountData data = (GuildShopDiscountData) iterator.next();
            if (contribution >= data.getStart() && contribution <= data.getEnd()) {
                discountData = data;
                break;
            }
        }
        return discountData == null ? "#ffffff" : discountData.getColor();
    }

    /**
     * Runs the same first-match search over the rows as getColor but has no default: a
     * contribution outside every range, such as 500 in that example, gives null.
     */
    public final String getDescription(int contribution) {
        for (GuildShopDiscountData data : (ArrayList<GuildShopDiscountData>) this.rows) {
            if (contribution >= data.getStart() && contribution <= data.getEnd()) {
                return data.getDescription();
            }
        }
        return null;
    }
}
