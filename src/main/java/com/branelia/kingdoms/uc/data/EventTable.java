package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;

/**
 * The time-limited events (event.csv: id, value, start, end in server seconds); shop discounts
 * name the event they belong to.
 */
public final class EventTable extends RowTable {
    @Override
    public String fileName() {
        return "event.csv";
    }

    /** True while the event runs: start <= now < end. */
    public boolean contains(int id) {
        if (entries == null || !entries.containsKey(Integer.valueOf(id)))
            return false;
        int now = AppContext.currentTime();
        return intColumn(id, 2) <= now && now < intColumn(id, 3);
    }

    /** The event's value; 0 for an unknown event. */
    public int getValue(int id) {
        return intColumn(id, 1);
    }
}
