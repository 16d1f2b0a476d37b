/*
 * Orders web entry rows by ascending id for WebEntryTable.getVisibleEntries.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.WebEntryRow;

import java.util.Comparator;

final class WebEntryComparator implements Comparator {//网页入口排序
	WebEntryComparator(WebEntryTable webEntryTable) {
		this.webEntryTable = webEntryTable;
	}

	final WebEntryTable webEntryTable;

	@Override
	public final int compare(Object o1, Object o2) {
        WebEntryRow row1 = (WebEntryRow)o1;
        WebEntryRow row2 = (WebEntryRow)o2;
        // Ids 3 and 7 give -4, so 3 sorts first.
        return row1.getId() - row2.getId();
    }
}
