/*
 * Orders support entries by ascending count for GuildSupportPage.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.ItemEntry;

import java.util.Comparator;

final class SupportComparator implements Comparator<ItemEntry>{

	final GuildSupportPage owner;
	
	SupportComparator(GuildSupportPage owner){
		this.owner=owner;
	}
	
	public int compare(ItemEntry o1, ItemEntry o2) {
		ItemEntry army1=o1;
		ItemEntry army2=o2;
		// Example: counts 3 and 7 give -4, so the entry with count 3 comes first.
		return army1.getCount()-army2.getCount();
	}
	
}
