/*
 * Reads hero_enhance_price_v2.csv into HeroEnhancePriceData rows, keyed from a grade and type pair
 * to the id, and lists the rows matching a given pair.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.HeroEnhancePriceData;
import com.branelia.kingdoms.uc.util.TextUtil2;
import java.util.ArrayList;
import java.util.List;

public final class HeroEnhancePriceConfig extends ListTable {
    @Override
    public final Object parseRow(String content) {
        HeroEnhancePriceData heroEnhancePrice = new HeroEnhancePriceData();
        StringBuilder sb = new StringBuilder(content);
        // The order is id, name, description, then six integers ending with grade. Grade and type
        // are read late in the row even though they form the start of the key.
        heroEnhancePrice.setId(TextUtil2.readInt(sb));
        heroEnhancePrice.setName(TextUtil2.readString(sb));
        heroEnhancePrice.setDescription(TextUtil2.readString(sb));
        heroEnhancePrice.setPriceType(TextUtil2.readInt(sb));
        heroEnhancePrice.setCost(TextUtil2.readInt(sb));
        heroEnhancePrice.setType(TextUtil2.readInt(sb));
        heroEnhancePrice.setStep(TextUtil2.readInt(sb));
        heroEnhancePrice.setLimit(TextUtil2.readInt(sb));
        heroEnhancePrice.setGrade(TextUtil2.readInt(sb));
        return heroEnhancePrice;
    }

    @Override
    public final String fileName() {
        return "hero_enhance_price_v2.csv";
    }

    @Override
    public final long keyFrom(Object item) {
        // Grade goes first and type second into packKey; getByGradeAndType matches the same two
        // fields directly rather than through this key.
        return packKey(((HeroEnhancePriceData) item).getGrade(), ((HeroEnhancePriceData) item).getType());
    }

    @Override
    public final long keyTo(Object item) {
        return (long) ((HeroEnhancePriceData) item).getId();
    }

    public final List getByGradeAndType(int grade, int type) {
        List result = new ArrayList();
        // Scans every row by index and keeps those whose grade and type both match, in row order.
        // With no match it returns an empty list, never null.
        for (int i = 0; i < this.rows.size(); i++) {
            HeroEnhancePriceData enhancePrice = (HeroEnhancePriceData) this.rows.get(i);
            if (enhancePrice.getGrade() == grade && enhancePrice.getType() == type) {
                result.add(enhancePrice);
            }
        }
        return result;
    }
}
