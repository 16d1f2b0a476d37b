/*
 * Caches UI strings from a CSV keyed by id, each line holding an id and then the text.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.UiTextRow;
import com.branelia.kingdoms.uc.util.TextUtil2;

public final class UiTextTable extends CsvCache {
	@Override
	public final Object keyOf(Object row) {
		return ((UiTextRow)row).getId();
	}

	@Override
	public final Object parseRow(String line) {
		StringBuilder builder = new StringBuilder(line);
		UiTextRow row = new UiTextRow();
		row.setId(TextUtil2.readInt(builder));
		row.setText(TextUtil2.readString(builder));   
		return row;
	}

	@Override
	public  final String fileName(){
		return "prop_ui_text.csv";
	}
	
	/**
	 * A failed lookup leaves the empty string, so callers such as getTroopName must treat empty as
	 * missing.
	 */
	public final String getText(int propId){
		String desc = "";
		try {
			UiTextRow row = (UiTextRow) getEntry(propId);
			desc = row.getText();
		} catch (GameException e) {
		}
		return desc;
	}
}
