package com.branelia.kingdoms.uc.data;

/** The notice table (notice.csv), loaded with the other tables. */
public final class NoticeTable extends RowTable {
    @Override
    public String fileName() {
        return "notice.csv";
    }
}
