/*
 * Caches guild_effect_type.csv as TextRecord rows keyed by code, leaving the parsing of each line
 * to TextRecord.parse.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TextRecord;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GuildEffectTypeConfig extends CsvCache {
    @Override
    public final Object keyOf(Object item) {
        return ((TextRecord) item).getCode();
    }

    @Override
    public final Object parseRow(String content) {
        return TextRecord.parse(content);
    }

    @Override
    public final String fileName() {
        return "guild_effect_type.csv";
    }

    /**
     * Copies the cached values into a new list and sorts that copy ascending by code, so the cache
     * itself stays unsorted; codes 4, 1 and 9 come back as 1, 4, 9.
     */
    public final List getSorted() {
        List result = new ArrayList();
        result.addAll(this.entries.values());
        Collections.sort(result, new GuildEffectTypeComparator(this));
        return result;
    }
}
