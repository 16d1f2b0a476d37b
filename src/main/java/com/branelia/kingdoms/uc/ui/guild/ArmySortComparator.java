/*
 * Orders unit info so that units whose id is in the fief's owned-unit set come before all others,
 * with ties broken by ascending id.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.BuildingInfo;

import java.util.Comparator;

final class ArmySortComparator implements Comparator{
	
	ArmySortComparator(RecruitPage page) {
		this.page = page;
	}
	
	@Override
	public final int compare(final Object o1, final Object o2) {
		BuildingInfo i1 = (BuildingInfo) o1;
		BuildingInfo i2 = (BuildingInfo) o2;
		
		// units whose id is in the owned set sort first, then by id
		if(GameState.fiefData.getOwnedUnitIds().contains(i1.getId())
				&& !GameState.fiefData.getOwnedUnitIds().contains(i2.getId())) {
			return -1;
		} else if(!GameState.fiefData.getOwnedUnitIds().contains(i1.getId())
				&& GameState.fiefData.getOwnedUnitIds().contains(i2.getId())) {
			return 1;
		}
		
		// Subtraction yields ascending id order within each group; for example, ids 3 and 7 give
		// -4, so id 3 sorts first.
		return i1.getId() - i2.getId();
	}
	
	final RecruitPage page;
}
