/*
 * Reads hero_evolve_discount.csv into inclusive tribute ranges, each with a discount, and returns
 * the discount for a given tribute.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroEvolveDiscountData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.Iterator;

public final class HeroEvolveDiscountConfig extends ListTable {
    @Override
    public final Object parseRow(String content) {
        HeroEvolveDiscountData heroEvolveDiscountData = new HeroEvolveDiscountData();
        StringBuilder sb = new StringBuilder(content);
        heroEvolveDiscountData.setStart(TextUtil2.readInt(sb));
        heroEvolveDiscountData.setEnd(TextUtil2.readInt(sb));
        heroEvolveDiscountData.setDiscount(TextUtil2.readInt(sb));
        return heroEvolveDiscountData;
    }

    @Override
    public final long keyFrom(Object item) {
        // The range start is widened to long; keyTo uses the end.
        return (long) ((HeroEvolveDiscountData) item).getStart();
    }

    @Override
    public final long keyTo(Object item) {
        return (long) ((HeroEvolveDiscountData) item).getEnd();
    }

    @Override
    public final String fileName() {
        return "hero_evolve_discount.csv";
    }

    // 100 (no discount) when no range contains the tribute
    public final int getDiscount(int tribute) {
        HeroEvolveDiscountData discountData = null;
        // Rows are tried in file order and the first range holding the tribute wins. With 0-999 at
        // 90 and 1000-4999 at 80, a tribute of 1000 gives 80, 999 gives 90, and 5000 falls through
        // to the default.
        Iterator iterator = this.rows.iterator();
        while (iterator.hasNext()) {
            HeroEvolveDiscountData dis = (HeroEvolveDiscountData) iterator.next();
            if (tribute >= dis.getStart() && tribute <= dis.getEnd()) {
                discountData = dis;
                break;
            }
        }
        return discountData == null ? 100 : discountData.getDiscount();
    }
}
