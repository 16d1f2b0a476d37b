package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.BattleInfo;

/** 进攻日志: the battles the player attacks. */
public final class AttackLogScreen extends BattleLogListPage {
	boolean shows(BattleInfo b, int me) {
		return b.getAttackerId() == me;
	}

	String getLogTitle() {
		return "进攻日志";
	}
}
