/*
 * Holds guild_army_type.csv rows parsed as TextRecord and keyed by code. getSortedValues copies
 * every record into a new list and sorts it by ascending code, leaving the map untouched.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TextRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GuildArmyTypeCache extends CsvCache {

    @Override
    public Object parseRow(String row) {
        return TextRecord.parse(row);
    }

    @Override
    public Object keyOf(Object entry) {
        return ((TextRecord) entry).getCode();
    }

    @Override
    public String fileName() {
        return "guild_army_type.csv";
    }

    public List getSortedValues() {
        List list = new ArrayList();
        list.addAll(this.entries.values());
        Collections.sort(list, new GuildArmyTypeComparator(this));
        return list;
    }
}
