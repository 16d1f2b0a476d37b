/*
 * Loads random username parts from a CSV, each row holding a group, an id, a prefix and a suffix.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.UsernameRow;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class UsernameTable extends ListTable {

    @Override
	public final Object parseRow(String s) {
        UsernameRow row = new UsernameRow();
        StringBuilder builder = new StringBuilder(s);
        row.setGroup(TextUtil2.readInt(builder));
        row.setId(TextUtil2.readInt(builder));
        row.setPrefix(TextUtil2.readString(builder));
        row.setSuffix(TextUtil2.readString(builder));
        
        return row;
    }

    @Override
	public final  String fileName(){
        return "username_random.csv";
    }
	/**
	 * Rows are keyed from their group to their id through keyFrom and keyTo.
	 */
	@Override
	public final long keyFrom(Object v) {
		return ((UsernameRow)v).getGroup();
	}
	/**
	 * Empties both rows and entries, so every lookup finds nothing until the table is filled
	 * again.
	 */
	public void clearCache() {
		this.rows.clear();
		this.entries.clear();
	}
	@Override
	public final long keyTo(Object v) {
		return ((UsernameRow)v).getId();
	}
}
