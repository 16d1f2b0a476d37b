package com.branelia.kingdoms.uc.model;

import com.branelia.kingdoms.uc.data.CsvCache;
import com.branelia.kingdoms.uc.util.TextUtil2;

/**
 * The mail templates table (mail.csv): texts keyed by id.
 */
public final class Mailbox extends CsvCache {
	@Override
	public Object parseRow(String row) {
		// Columns are id, then text.
		StringBuilder sb = new StringBuilder(row);
		UiTextRow ret = new UiTextRow();
		ret.setId(TextUtil2.readInt(sb));
		ret.setText(TextUtil2.readString(sb));
		return ret;
	}

	@Override
	public Object keyOf(Object entry) {
		return ((UiTextRow) entry).getId();
	}

	@Override
	public String fileName() {
		return "mail.csv";
	}
}
