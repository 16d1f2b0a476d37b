package com.branelia.kingdoms.uc.invoker;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.model.BattleReport;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.ActionCallback;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.Collections;
import java.util.List;

/**
 * Loads a battle's latest detail (the war info page's attack, sortie and end-of-countdown reload):
 * the sides the server now names go into the page's log, and the callback redraws the page and
 * shows the log or the end of the battle. The battle is known by the report's id (tileId is where
 * it is fought).
 */
public class BattleInvoker extends BackgroundTask {
	private final BattleDetail logInfo;
	private final BattleReport report;
	private final ActionCallback callback;

	public BattleInvoker(int tileId, BattleDetail logInfo, BattleReport report, ActionCallback callback) {
		this.logInfo = logInfo;
		this.report = report;
		this.callback = callback;
	}

	@Override
	protected String getLoadingText() {
		return "加载战斗信息...";
	}

	@Override
	protected String getFailMsg() {
		return "加载战斗信息失败";
	}

	@Override
	protected void work() throws GameException {
		List details = ServerFacade.getInstance()
				.getBattleDetails(Collections.singletonList(Long.valueOf(report.getBattleId())));
		for (Object o : details) {
			BattleDetail d = (BattleDetail) o;
			if (d.getBattleId() == report.getBattleId() && logInfo != null) {
				CacheManager.resolveBattleRefs(d);
				logInfo.setAttacker(d.getAttacker());
				logInfo.setDefender(d.getDefender());
			}
		}
	}

	@Override
	protected void onSuccess() {
		if (callback != null)
			callback.onAction();
	}
}
