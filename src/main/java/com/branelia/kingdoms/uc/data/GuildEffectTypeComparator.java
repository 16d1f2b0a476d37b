/*
 * Orders TextRecord items ascending by their code, for GuildEffectTypeConfig.getSorted.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TextRecord;
import java.util.Comparator;

final class GuildEffectTypeComparator implements Comparator {
    final GuildEffectTypeConfig owner;

    GuildEffectTypeComparator(GuildEffectTypeConfig owner) {
        this.owner = owner;
    }

    @Override
    public final int compare(Object a, Object b) {
        TextRecord t1 = (TextRecord) a;
        TextRecord t2 = (TextRecord) b;
        // Codes 7 and 3 give 4, a positive result, so the record with code 3 sorts first.
        return t1.getCode() - t2.getCode();
    }
}
