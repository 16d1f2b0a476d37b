/*
 * Orders guild effect items by ascending tier, for the effect page's sort before each refresh.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.ItemInfo;

import java.util.Comparator;

final class EffectLevelComparator implements Comparator {

	final GuildEffectPage page;

	EffectLevelComparator(GuildEffectPage page) {
		this.page = page;
	}

	public int compare(Object arg0, Object arg1) {
		ItemInfo g1 = (ItemInfo) arg0;
		ItemInfo g2 = (ItemInfo) arg1;
		// Tiers 3 and 1 yield 2, so the tier-1 item sorts first.
		return g1.getTier() - g2.getTier(); // 升序
	}

}
