/*
 * Runnable that refreshes the war window when AppContext has one, and does nothing otherwise.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.app.AppContext;

final class BattleRefreshTask implements Runnable {
final BattleInfoCache owner;
BattleRefreshTask(BattleInfoCache owner){
	this.owner = owner;
}
@Override
public final void run() {
	if(AppContext.getInstance().getWarWindow()!=null){
		AppContext.getInstance().getWarWindow().refresh();
	}
}
}
