/*
 * Runnable that reports one removed battle id to AppContext's battle notifier when run.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;

final class BattleRemoveTask implements Runnable {
final BattleInfoCache owner;
private final long battleId;


BattleRemoveTask(BattleInfoCache owner,long id){
	this.owner = owner;
	this.battleId = id;
}

@Override
public final void run() {
	AppContext.getInstance().getBattleNotifier().notifyRemoved(battleId);
}
}
