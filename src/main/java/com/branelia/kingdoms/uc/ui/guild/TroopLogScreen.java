package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.BattleInfo;

/** 部队日志: the battles the player's troops join as helpers, then the desertions. */
public final class TroopLogScreen extends BattleLogListPage {
	/** The desertions the notices told (TroopLogNotice). */
	public static final java.util.Set desertions = new java.util.LinkedHashSet();

	java.util.Collection others() {
		return desertions;
	}

	boolean shows(BattleInfo b, int me) {
		return b.getAttackerId() != me && b.getDefenderId() != me;
	}

	String getLogTitle() {
		return "部队日志";
	}
}
