/*
 * Orders troop slots by ascending entry level: levels 3 and 5 compare as 3 - 5 = -2, so the
 * level-3 slot sorts first.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.TroopSlot;

import java.util.Comparator;

final class LevelComparator implements Comparator {
	final SetoffPage page;
	
	LevelComparator(SetoffPage page) {
		this.page = page;
	}
	
	@Override
	public int compare(Object arg0, Object arg1) {
		TroopSlot ci1 = (TroopSlot) arg0;
		TroopSlot ci2 = (TroopSlot) arg1;
		return ci1.getEntry().getLevel() - ci2.getEntry().getLevel();
	}
	
}
