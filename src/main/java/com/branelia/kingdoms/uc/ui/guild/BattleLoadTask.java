package com.branelia.kingdoms.uc.ui.guild;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.BattleReport;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;

import java.util.Collections;

/**
 * Loads the war page's battle afresh: the battle (the cache's copy replaced, for the war logs' rows)
 * and the server's detail of it (matched by detail id), its sides resolved to users, which becomes
 * the page's detail and the battle's, and with the battle the page's report; then the page
 * rebuilds its lists, opening first when it is not the page on top. Its callers all start it in mode 0, the only one.
 */
final class BattleLoadTask extends BackgroundTask {
	final WarInfoPage page;

	BattleLoadTask(WarInfoPage page, byte mode) {
		this.page = page;
	}

	@Override
	protected String getLoadingText() {
		return "加载战场信息...";
	}

	@Override
	protected String getFailMsg() {
		return "加载战场信息失败";
	}

	@Override
	protected void work() throws GameException {
		for (Object o : GameState.battleInfoCache.fetchBattles(Collections.singletonList(Long.valueOf(page.battle.getBattleId())), false))
			page.battle = (BattleInfo) o; // the battle afresh: each side's total now
		for (Object o : ServerFacade.getInstance().getBattleDetails(
				Collections.singletonList(Long.valueOf(page.battle.getBattleId())))) {
			BattleDetail d = (BattleDetail) o;
			if (d.getDetailId() == page.battle.getDetailId()) {
				CacheManager.resolveBattleInto(d, page.battle);
				page.detail = d;
				page.report = BattleReport.of(page.battle, d, GameState.playerData.getUserId());
			}
		}
	}

	@Override
	protected void onSuccess() {
		if (GameState.battleInfoCache.getBattleMap().containsKey(Long.valueOf(page.battle.getBattleId())))
			GameState.battleInfoCache.updateBattle(page.battle); // the war logs' row follows the page
		page.needsReload = true;
		if (gameContext.getCurrentPage() == page)
			page.refresh();
		else
			page.open();
	}
}
