package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.SystemNotice;
import com.branelia.kingdoms.uc.util.TextUtil2;

/** The preset senders of system and spy messages, by user id (system_notice.csv: id, name, system 0/1). */
public final class SystemNoticeTable extends ModelTable {
    @Override
    public Object parseRow(String row) {
        StringBuilder sb = new StringBuilder(row);
        return new SystemNotice(TextUtil2.readInt(sb), TextUtil2.readString(sb), TextUtil2.readInt(sb) != 0);
    }

    @Override
    public String fileName() {
        return "system_notice.csv";
    }
}
