package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.BuildingStatus;
import com.branelia.kingdoms.uc.utils.TextUtil2;

public final class BuildingStatusTable extends CsvCache {

    @Override
    public Object parseRow(String row) {
        BuildingStatus status = new BuildingStatus();
        StringBuilder sbuf = new StringBuilder(row);
        status.setId(TextUtil2.removeCsvInt(sbuf));
        status.setStatus(TextUtil2.removeCsvInt(sbuf));
        status.setValue(TextUtil2.removeCsvInt(sbuf));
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
