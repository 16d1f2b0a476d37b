package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.UsernameRow;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class UsernameTable extends ListTable {

    @Override
	public final Object parseRow(String s) {
        UsernameRow row = new UsernameRow();
        StringBuilder builder = new StringBuilder(s);
        // The columns are group, id, prefix, suffix.
        row.setGroup(TextUtil2.nextInt(builder));
        row.setId(TextUtil2.nextInt(builder));
        row.setPrefix(TextUtil2.nextField(builder));
        row.setSuffix(TextUtil2.nextField(builder));
        
        return row;
    }

    @Override
	public final  String getFileName(){
        return "username_random.csv";
    }
	/**
	 * Rows are grouped by group, with id as the sub key.
	 */
	@Override
	public final long getGroupKey(Object v) {
		return ((UsernameRow)v).getGroup();
	}
	/**
	 * Empties both rows and entries. Lookups find nothing until the table is loaded again.
	 */
	public void clearCache() {
		this.rows.clear();
		this.entries.clear();
	}
	@Override
	public final long getSubKey(Object v) {
		return ((UsernameRow)v).getId();
	}
}
