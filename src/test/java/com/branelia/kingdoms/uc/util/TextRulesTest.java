/*
 * Tests TextUtil2's field readers, which take comma-separated fields off the front of a
 * StringBuilder row, and DateUtils.formatTime.
 */
package com.branelia.kingdoms.uc.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextRulesTest {
    @Test
    public void tableRowFieldsAreTakenInOrderAndAnEmptyNumberIsZero() {
        StringBuilder row = new StringBuilder("7,Spear,,12");
        assertEquals(7, TextUtil2.readInt(row));
        assertEquals("Spear", TextUtil2.readString(row));
        assertEquals(0, TextUtil2.readInt(row));
        assertEquals(12L, TextUtil2.readLong(row));
        assertEquals(0, row.length());
    }

    @Test
    public void timeLeftShowsHoursPastADayAndNothingWhenUsedUp() {
        // 3725 s is 1 h 2 min 5 s; hours go past 24, so 97200 s gives 27.
        assertEquals("01:02:05", DateUtils.formatTime(3725));
        assertEquals("27:00:00", DateUtils.formatTime(27 * 3600));
        assertEquals("", DateUtils.formatTime(0));
    }
}
