package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BattleInfo;

/** 大战役日志: the battles for the system's cities (an NPC defends). */
public final class CampaignLogScreen extends BattleLogListPage {
	boolean shows(BattleInfo b, int me) {
		return ArmyInfo.isNpc(b.getDefenderId());
	}

	String getLogTitle() {
		return "大战役日志";
	}
}
