/*
 * Orders guild members with the player's own officer first, then by descending score.
 */
package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.model.ArmyInfo;

import java.util.Comparator;

final class MemberComparator implements Comparator<ArmyInfo> {

	
	final MemberListPage owner;
	
	MemberComparator(MemberListPage owner){
		this.owner=owner;
	}
	
	public int compare(ArmyInfo o1, ArmyInfo o2) {
		ArmyInfo army1=o1;
		ArmyInfo army2=o2;
		if (army1.getId() == GameState.playerData.getOfficerId()) {
			return -1;
		} else if (army2.getId() == GameState.playerData.getOfficerId()) {
			return 1;
		} else
			return army2.getScore() - army1.getScore();
	}
}
