package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.BattleInfo;

/** 部队日志: the battles the player's troops join as helpers. */
public final class TroopLogScreen extends BattleLogListPage {
	boolean shows(BattleInfo b, int me) {
		return b.getAttackerId() != me && b.getDefenderId() != me;
	}

	String getLogTitle() {
		return "部队日志";
	}
}
