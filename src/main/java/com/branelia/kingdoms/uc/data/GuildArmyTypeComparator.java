/*
 * Orders TextRecord objects by code in ascending order, so codes 5, 2, 9 sort as 2, 5, 9.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TextRecord;

import java.util.Comparator;

final class GuildArmyTypeComparator implements Comparator {

    public GuildArmyTypeComparator(GuildArmyTypeCache cache) {
    }

    public int compare(Object arg0, Object arg1) {
        TextRecord ad1 = (TextRecord) arg0;
        TextRecord ad2 = (TextRecord) arg1;
        return ad1.getCode() - ad2.getCode();

    }
}
