/*
 * Loads building_status.csv rows of three integers (id, status and value) into BuildingStatus
 * objects, which the inherited cache stores by id.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingStatus;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class BuildingStatusTable extends CsvCache {

    @Override
    public Object parseRow(String row) {
        BuildingStatus status = new BuildingStatus();
        StringBuilder sbuf = new StringBuilder(row);
        // Columns must stay in this order, since each readInt consumes the next field from the
        // builder.
        status.setId(TextUtil2.readInt(sbuf));
        status.setStatus(TextUtil2.readInt(sbuf));
        status.setValue(TextUtil2.readInt(sbuf));
        return status;
    }

    @Override
    public String fileName() {
        return "building_status.csv";
    }

    @Override
    public Object keyOf(Object region) {
        return ((BuildingStatus) region).getId();
    }

}
