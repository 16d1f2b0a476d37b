package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.BattleInfo;

/** 遇袭日志 (the defend log): the battles where the player's land is attacked. */
public final class BeatenLogScreen extends BattleLogListPage {
	boolean shows(BattleInfo b, int me) {
		return b.getDefenderId() == me;
	}

	String getLogTitle() {
		return "遇袭日志";
	}
}
