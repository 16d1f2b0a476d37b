/*
 * Caches tips from a CSV keyed by id and serves a tip's text or a random tip id.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.model.TipRow;
import com.branelia.kingdoms.uc.util.TextUtil2;

import java.util.Random;

public final class TipTable extends CsvCache {
    @Override
    public final Object keyOf(Object row) {
        return ((TipRow)row).getId();
    }

    @Override
    public final Object parseRow(String s) {
        TipRow row = new TipRow();
        StringBuilder builder = new StringBuilder(s);
        // Id and category go through Integer.parseInt, so a non-numeric column throws
        // NumberFormatException.
        row.setId(Integer.parseInt(TextUtil2.readString(builder)));
        row.setCategory(Integer.parseInt(TextUtil2.readString(builder)));
        row.setText(TextUtil2.readString(builder));
        
        return row;
    }

    @Override
    public  final String fileName(){
        return "tips.csv";
    }
    /**
     * Returns an empty string when there are no entries or the id is absent.
     */
    public final String loadSegment(int tipID){
		return (entries != null && entries.containsKey(tipID))?
				((TipRow)entries.get(tipID)).getText() : "";
	}
	/**
	 * Returns 1 when empty; otherwise a number from 1 to the entry count, e.g. 5 tips give 1 to 5.
	 */
	public final int getRandomId() {
	    int id = 1;
	    if(entries == null || entries.size() == 0)
	        return id;
		Random random = new Random();
		if(entries != null)
        {
			id = random.nextInt(entries.size()) + 1;
        }
		return id;
	}
}
