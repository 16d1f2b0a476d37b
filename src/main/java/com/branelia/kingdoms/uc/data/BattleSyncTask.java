/*
 * Sync work started by applyUpdate. It fetches infos for the joined, quit and still-missing ids
 * without caching them, loads details for settled battles, and raises notices by comparing the
 * fresh infos with the cached ones. The fetched infos go into the cache only in onSuccess, so the
 * comparisons in work still see the old cached state. onSuccess then caches them, passes both
 * lists to the battle result and troop purchase pages, and refreshes the window.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.BattleStatus;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.task.BackgroundTask;
import com.branelia.kingdoms.uc.ui.guild.BattleResultPage;
import com.branelia.kingdoms.uc.ui.guild.TroopPurchasePage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class BattleSyncTask extends BackgroundTask {
	final BattleInfoCache owner;
	private List removeIds;
	private List addIds;
	private List loaded = new ArrayList();
	private List pending = new ArrayList();
	private boolean syncRequired;
	/**
	 * Settled battles that applyUpdate took out of the cache.
	 */
	private List battles;
	
	public BattleSyncTask(BattleInfoCache owner, List addIds, List removeIds,
			List battles) {
		this.owner = owner;
		this.addIds = addIds;
		this.removeIds = removeIds;
		this.battles = battles;
		syncRequired = true;
	}

	@Override
	protected final void work() throws GameException {
		if (!addIds.isEmpty())
			pending.addAll(addIds);

		if (!removeIds.isEmpty())
			pending.addAll(removeIds);

		// add the ids whose battle info is not cached yet
		List missingIds = owner.getMissingIds();
		// Missing ids that are already queued are skipped, so this source adds no id twice.
		if (!missingIds.isEmpty()) {
			for (Iterator it = missingIds.iterator(); it.hasNext();) {
				Long orphan = (Long) it.next();
				if (!pending.contains(orphan)) {
					pending.add(orphan);
				}
			}
		}

		if (!pending.isEmpty()) {
			for (int i = 0; i < pending.size();) {
				int step = 10;
				int to = i + step;
				if (to > pending.size()) {
					to = pending.size();
				}

				// Batches of ten, as in BattleLoadTask; 12 pending ids are fetched as 0–10, then
				// 10–12.
				loaded.addAll(owner.fetchBattles(pending.subList(i, to), false));
				i = to;
			}
		}

		if (syncRequired) {
			List ids = new ArrayList();
			for (Iterator it = battles.iterator(); it.hasNext();) {
				BattleInfo battle = (BattleInfo) it.next();
				ids.add(battle.getDetailId());
			}
			if (ids.size() > 0) {
				List battlesDetails = ServerFacade.getInstance()
						.getBattleDetails(ids);
				// Each settled battle takes the first detail with the same detail id and is then
				// reported with code 2; a battle with no matching detail gets no detail and no
				// notice.
				for (Iterator itr1 = battles.iterator(); itr1.hasNext();) {
					BattleInfo battleInfo = (BattleInfo) itr1.next();
					for (Iterator itr = battlesDetails.iterator(); itr
							.hasNext();) {
						BattleDetail details = (BattleDetail) itr
								.next();
						if(battleInfo.getDetailId() == details.getDetailId()){
							battleInfo.setDetail(details);
							AppContext.getInstance().getBattleNotifier().notifyBattle(2, battleInfo);
							break;
						}
					}
				}
				
			}
			for (Iterator itr = loaded.iterator(); itr.hasNext();) {
	            BattleInfo loadedBi = (BattleInfo)itr.next();
	            BattleInfo battleInfo = owner.getBattle(loadedBi.getBattleId());
	            // A joined id is reported with code 3 only if the cache held no info for it before
	            // this sync.
	            if(addIds.contains(loadedBi.getBattleId())){
	            	if(battleInfo!=null){
	            		continue;
	            	}
	            	AppContext.getInstance().getBattleNotifier().notifyBattle(3, loadedBi);
	            }
	            if(removeIds.contains(loadedBi.getBattleId())){
	            	// Code 1 goes out only when the cached info was FIGHTING, the fresh one is
	            	// BESIEGED, and the player is the attacker or the defender.
	            	if(battleInfo!=null&&loadedBi.getState()==BattleStatus.BESIEGED&&battleInfo.getState()==BattleStatus.FIGHTING&&(loadedBi.getAttackerId()==GameState.playerData.getUserId()||loadedBi.getDefenderId()==GameState.playerData.getUserId())){
	            		AppContext.getInstance().getBattleNotifier().notifyBattle(1, loadedBi);
	            	}
	            }
			}
		}
	}

	@Override
	protected final void onSuccess() {
		// With nothing fetched, the cache, the pages and the window are left untouched.
		if(!loaded.isEmpty()){
			owner.putBattles(loaded);
			BattleResultPage.update(battles, loaded);
			TroopPurchasePage.notifyTroopChanged(battles, loaded);
			owner.notifyChanged();
		}
	}
}
