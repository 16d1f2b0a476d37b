package com.branelia.kingdoms.uc.data;

import android.graphics.Rect;

import com.branelia.kingdoms.uc.model.BuildingLayout;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** Where each building stands in the castle view, by building prop id (building_layout.csv: id, left, top, right, bottom, layer, icon 0/1, x, y). */
public final class BuildingLayoutTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        TextUtil2.readInt(sb);
        Rect area = new Rect(TextUtil2.readInt(sb), TextUtil2.readInt(sb), TextUtil2.readInt(sb),
                TextUtil2.readInt(sb));
        return new BuildingLayout(area, TextUtil2.readInt(sb), TextUtil2.readInt(sb) != 0,
                TextUtil2.readInt(sb), TextUtil2.readInt(sb));
    }

    @Override
    public String fileName() {
        return "building_layout.csv";
    }
}
