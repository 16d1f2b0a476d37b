package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.BattleInfo;

/** 部队日志: the battles the player's troops join as helpers, then the desertions. */
public final class TroopLogScreen extends BattleLogListPage {
	/** The desertions the notices told (TroopLogNotice): each log's time and text, as the notice tells them. */
	public static final java.util.Map desertions = new java.util.LinkedHashMap();

	java.util.Collection others() {
		return desertions.values();
	}

	boolean shows(BattleInfo b, int me) {
		return b.getAttackerId() != me && b.getDefenderId() != me;
	}

	String getLogTitle() {
		return "部队日志";
	}
}
