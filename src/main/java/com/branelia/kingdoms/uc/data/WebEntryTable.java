/*
 * Loads web entry rows from a CSV keyed by id and returns the ones the current player should see,
 * sorted by id. Visibility reads GameState and CacheManager.timeTable, so both must be loaded
 * first.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.WebEntryRow;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class WebEntryTable extends CsvCache {
    @Override
    public final Object keyOf(Object row) {
        return ((WebEntryRow)row).getId();
    }

    @Override
    public final Object parseRow(String line) {
        StringBuilder builder = new StringBuilder(line);
        WebEntryRow row = new WebEntryRow();
        row.setId(TextUtil2.readInt(builder));
        row.setArmyId(TextUtil2.readInt(builder));
        row.setStageId(TextUtil2.readInt(builder));
        row.setText(TextUtil2.readString(builder));
        row.setLink(TextUtil2.readString(builder));
        row.setLimitType(TextUtil2.readInt(builder));
        row.setLimitValue(TextUtil2.readString(builder));
        // Flag isn't read from the file; every parsed row starts at 0.
        row.setFlag(0);
        return row;
    }

    @Override
    public final String fileName() {
        return "web_entry.csv";
    }
    public final List getVisibleEntries(){
        List rows = new ArrayList();
        for (Iterator it = this.entries.entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry)it.next();
            WebEntryRow row = (WebEntryRow)e.getValue();
            boolean show = true;
            // Only one rule applies per row, in this order: a nonzero army id needs that army to
            // exist; otherwise id 999 needs the player privilege; otherwise the stage needs a
            // fully active sub-group in timeTable.
            if(row.getArmyId() != 0)
            {
                show = GameState.findArmyById(row.getArmyId()) != null;
            }else if(999 == row.getId()){
                show = GameState.playerData.hasPrivilege();
            }else{
                show = CacheManager.timeTable.hasCompletedGroup(row.getStageId());
            }
            if(show)
                rows.add(row);
        }
        // Sorting is needed because rows were gathered in the map's iteration order.
        Collections.sort(rows, new WebEntryComparator(this));
        return rows;
    }
}
