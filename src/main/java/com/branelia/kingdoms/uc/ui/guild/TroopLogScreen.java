package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.protocol.TroopLogInfo;

/** 部队日志: the battles the player's troops join as helpers, then the desertions. */
public final class TroopLogScreen extends BattleLogListPage {
	/** The desertions the heartbeat brought (NotifyWindow.record): each log's time and text, as the notice tells them. */
	public static final java.util.Map<TroopLogInfo, String[]> desertions = new java.util.LinkedHashMap<TroopLogInfo, String[]>();

	/** The desertions by their time (those of one time as they came). */
	java.util.Collection others() {
		java.util.List<TroopLogInfo> logs = new java.util.ArrayList<TroopLogInfo>(desertions.keySet());
		java.util.List<String[]> rows = new java.util.ArrayList<String[]>();
		java.util.Collections.sort(logs, new java.util.Comparator<TroopLogInfo>() {
			public int compare(TroopLogInfo a, TroopLogInfo b) {
				return a.getTime() - b.getTime();
			}
		});
		for (TroopLogInfo log : logs)
			rows.add(desertions.get(log));
		return rows;
	}

	boolean shows(BattleInfo b, int me) {
		return b.getAttackerId() != me && b.getDefenderId() != me;
	}

	String getLogTitle() {
		return "部队日志";
	}
}
