/*
 * Keeps the player's known battle ids and their fetched BattleInfo objects, and serializes itself
 * to a per-user file in save that load reads back. Server update entries arrive through
 * applyUpdate, addBattleIds or applyServerUpdate. These edit battleIds at once and hand the ids
 * that still need info to BattleSyncTask or BattleLoadTask. Those tasks fetch through
 * fetchBattles, then cache the results with putBattles and call notifyChanged. putBattle and
 * removeBattle change battleIds and battleInfos together, but an id can sit in battleIds before
 * its info arrives, and getMissingIds reports such ids.
 */
package com.branelia.kingdoms.uc.data;

import android.content.Context;

import com.branelia.kingdoms.uc.BattleStatus;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.UpdateEntry;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.util.CalcUtil;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BattleInfoCache implements Serializable {
	/**
	 * Battle id to BattleInfo for the battles whose info has been fetched; getBattleMap hands out
	 * this same map.
	 */
	private Map battleInfos = new HashMap();
    /**
     * Ids in order of first arrival, with no duplicates, since every add in this class checks
     * contains first; it may hold ids with no entry in battleInfos yet.
     */
    public List battleIds = new ArrayList();
    /**
     * The version last passed to applyUpdate; it is set even when that update carries no entries.
     */
    public int version = 0;
    /** The battles settled since the login (op 2 took them out), which the war logs still list. */
    public final List endedBattles = new ArrayList();

    private BattleInfoCache() {
    }

    /**
     * With migrate true, returns a fresh empty cache without touching disk. Otherwise it reads the
     * object that save wrote under the same per-user file name, and any failure (no file, bad
     * data, unreadable class) yields an empty cache instead of an error.
     */
    public static BattleInfoCache load(boolean migrate, Context ctx) {
        if (migrate) {
            return new BattleInfoCache();
        }

        FileInputStream file = null;
        try {
            file = ctx.openFileInput("battleInfoCache_v1_"
                    + GameState.playerData.getUserId());
            ObjectInputStream in = new ObjectInputStream(file);
            BattleInfoCache cache = (BattleInfoCache) in.readObject();
            in.close();
            return cache;
        } catch (Exception e) {
            // The raw stream is closed here because the ObjectInputStream may not exist yet when
            // the failure happened.
            if (file != null) {
                try {
                    file.close();
                } catch (Exception ignored) {
                }
            }
            return new BattleInfoCache();
        }
    }

    /**
     * The Long cast makes List.remove treat the id as a value to remove rather than as an index.
     */
    private synchronized void removeBattle(long id) {
        battleInfos.remove(id);
        battleIds.remove((Long) id);
    }
    
    /**
     * The id is added only if it is new, so first-arrival order is kept; then any older info for
     * that id is replaced.
     */
    private synchronized void putBattle(BattleInfo b){
    	if (!battleIds.contains(b.getBattleId()))
    		battleIds.add(b.getBattleId());
    	battleInfos.put(b.getBattleId(), b);
    }

    synchronized void putBattles(List list) {
        for (Iterator it = list.iterator(); it.hasNext();) {
            BattleInfo battle = (BattleInfo) it.next();
            putBattle(battle);
        }
    }

    final synchronized BattleInfo getBattle(long battleId) {
        return (BattleInfo) battleInfos.get(battleId);
    }

    /**
     * Passes migrate as true, so it always returns an empty cache and never reads the saved file.
     */
    public static BattleInfoCache create() {
        return load(true, AppContext.getInstance().getContext());
    }

    public final int size() {
        return battleIds.size();
    }

    public final List fetchBattles(List ids) throws GameException {
        return fetchBattles(ids, true);
    }

    /**
     * With put false, the caller must cache the result itself, as BattleSyncTask does after
     * comparing old and new states.
     */
    public final List fetchBattles(List ids, boolean put) throws GameException {
        List battles = ServerFacade.getInstance().fetchBattleList(ids);
        if (put) {
            putBattles(battles);
        }
        return battles;
    }

    /**
     * Ops 0 and 1 register a new id for loading, op 3 registers a new id in the list passed to
     * BattleSyncTask as removeIds, and op 2 drops the battle while keeping its last cached info.
     * Ops 0, 1 and 3 skip ids already in battleIds. Example: entries (0,7), (2,5), (3,7) with 5
     * cached give joinIds [7], give quitIds empty because 7 was already added, and put the info of
     * 5 in both settled lists.
     */
    public final void applyUpdate(int version, UpdateEntry[] battleUpdates) {
        int lastVersion = this.version;
        this.version = version;
        if (null == battleUpdates || battleUpdates.length == 0) {
            return;
        }

        List joinIds = new ArrayList();
        List quitIds = new ArrayList();
        List warSettlementBattles = new ArrayList();
		for (int i = 0; i < battleUpdates.length; i++) {
			byte op = battleUpdates[i].getType();
			// The value must be a non-null Long, or the cast or the unboxing throws.
			long id = (Long) battleUpdates[i].getValue();
			switch (op) {
			case 0:
					if (!battleIds.contains(id)) {
						battleIds.add(id);
						joinIds.add(id);
					}
				break;

			case 1:
			    if (!battleIds.contains(id)) {
	                battleIds.add(id);
                    joinIds.add(id);
                }
				break;

			case 2:
				// The info is read before removeBattle so the settled battle's last state can
				// still be passed on; an id with no cached info is removed without being recorded.
				BattleInfo bi = getBattle(id);
                if(bi!=null){
                	warSettlementBattles.add(bi);
                	endedBattles.add(bi);
                }
				removeBattle(id);
				break;

			case 3:
				if (!battleIds.contains(id)) {
					battleIds.add(id);
					quitIds.add(id);
				}
				break;

			default:
				break;
			}
		}
		// load the battles for the new ids
        if (joinIds.isEmpty()&&quitIds.isEmpty()&&warSettlementBattles.isEmpty()) {
            return;
        }
        (new BattleSyncTask(this, joinIds,quitIds,warSettlementBattles)).start();
    }

    /**
     * The battle is dropped locally first; then the refresh and the removal notice are posted, in
     * that order.
     */
    public final void remove(long id) {
        removeBattle(id);
        notifyChanged();
        AppContext.getInstance().post(new BattleRemoveTask(this, id));
    }

    public final void updateBattle(BattleInfo battle) {
        if (battle != null) {
            putBattle(battle);
            notifyChanged();
        }
    }

    /**
     * A null or empty list means no battles, so both collections are cleared and the window is
     * refreshed. Otherwise new ids are merged in, and a load of all ids starts only while no info
     * is cached; later calls with info cached only record the ids.
     */
    public final void addBattleIds(UpdateEntry[] battleUpdates) {
        if (null == battleUpdates || battleUpdates.length <= 0) {
            battleIds.clear();
            battleInfos.clear();
            notifyChanged();
            return;
        }
        for (int i = 0; i < battleUpdates.length; i++) {
            long id = (Long) battleUpdates[i].getValue();
            if (!battleIds.contains(id)) {
                battleIds.add(id);
            }
        }
        if (!battleIds.isEmpty() && battleInfos.isEmpty()) {
            (new BattleLoadTask(this, battleIds)).start();
        }
    }

    /**
     * Drops, from both collections, ids that are 0, have no info, or whose state
     * BattleStatus.isActive rejects, then returns a new list of the remaining infos. Removing
     * through the iterator keeps the loop valid while battleIds is edited.
     */
    public final synchronized List pruneAndList() {
        for (Iterator it = battleIds.iterator(); it.hasNext();) {
            long battleId = (Long) it.next();
            BattleInfo battle = (BattleInfo) battleInfos.get(battleId);
            if (battleId == 0 ||
                    battle == null ||
                    !BattleStatus.isActive(battle.getState())){
                it.remove();
                if (battleInfos.containsKey(battleId))
                    battleInfos.remove(battleId);
            }
        }

        return new ArrayList(battleInfos.values());
    }

    /** The cached battles of one kind (BattleInfo.getType), for a roster. */
    public final List getBattles(int type) {
        List ret = new ArrayList();
        for (Object o : battleInfos.values()) {
            if (((BattleInfo) o).getType() == type)
                ret.add(o);
        }
        return ret;
    }

    /**
     * Returns the live map, not a copy, so edits made by callers change the cache.
     */
    public final Map getBattleMap() {
        return battleInfos;
    }

    /**
     * Both the mission fetch and the battle load run on the calling thread, because work is
     * called directly.
     */
    public final void applyServerUpdate() throws GameException {
        // Ops 0, 1 and 3 are treated alike here: the id is queued for loading even if it is
        // already known, so known battles are fetched again. Op 2 removes the battle.
        Mission mission = ServerFacade.getInstance().getMission();
        UpdateEntry[] updates = mission.battleUpdates;

        // A mission with no battle updates leaves the cache as it is.
        if (updates != null) {
            List ids = new ArrayList();

            for(int i = 0;i < updates.length; i++) {
                byte op = updates[i].getType();
                long id = (Long) updates[i].getValue();
                switch (op) {
                case 0:
                case 1:
                case 3:
                    if (!battleIds.contains(id)) {
                        battleIds.add(id);
                    }
                    ids.add(id);
                    break;
                case 2:
                    removeBattle(id);
                    break;
                default:
                    break;
                }
            }

            (new BattleLoadTask(this, ids)).work();
        }
    }

    /**
     * Before writing, each fetched battle is stamped with the state CalcUtil.currentState derives
     * from its state and state time, so the saved copy carries the state as of saving. The whole
     * object, endedBattles included, is written to the file load reads; errors are only printed.
     */
    public final void save() {
        FileOutputStream file = null;
        try {
        	for(Iterator it = battleIds.iterator();it.hasNext();){
        		long id = (Long)it.next();
        		BattleInfo battle = (BattleInfo)battleInfos.get(id);
        		// ids may be known before their battle info is loaded
        		if (battle != null) {
        			battle.setCachedState(CalcUtil.currentState(battle.getState(), battle.getStateTime()));
        		}
        	}
        	file = AppContext.getInstance().getContext()
                    .openFileOutput("battleInfoCache_v1_"
                            + GameState.playerData.getUserId(),
                            Context.MODE_PRIVATE);
        	ObjectOutputStream out = new ObjectOutputStream(file);
            out.writeObject(this);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // The file is closed here because out may not exist when the failure came earlier.
            if (file != null) {
                try {
                    file.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Returns the ids known from updates whose info has not been fetched yet, in battleIds order;
     * BattleSyncTask adds these to its fetch.
     */
    public final List getMissingIds() {
        List ids = new ArrayList();

        for (Iterator it = battleIds.iterator(); it.hasNext();) {
            long id = (Long) it.next();
            if (!battleInfos.containsKey(id)) {
                ids.add(id);
            }
        }

        return ids;
    }
    
    /**
     * FIGHTING battles whose computed current state has reached BESIEGED are set to BESIEGED with
     * a zero countdown. Every such battle is changed, but notifyBattle with code 1 is called only
     * when the player is its attacker or defender.
     */
    public final void expireBattles(){
    	for (Iterator it = battleIds.iterator(); it.hasNext();) {
            long id = (Long) it.next();
            BattleInfo bi = getBattle(id);
            if(bi!=null){
            	int se = bi.getState();
            	// Only FIGHTING battles get their state recomputed; the others keep their stored
            	// state, which then fails the test below.
            	if(bi.getState()==BattleStatus.FIGHTING){
            		se = CalcUtil.currentState(bi.getState(), bi.getStateTime());
            	}
            	if(se == BattleStatus.BESIEGED&&bi.getState()==BattleStatus.FIGHTING){
            		bi.setState(BattleStatus.BESIEGED);
            		bi.setCountdown(0);
            		if(bi.getAttackerId()!=GameState.playerData.getUserId()&&bi.getDefenderId()!=GameState.playerData.getUserId()){
            			continue;
            		}
            		AppContext.getInstance().getBattleNotifier().notifyBattle(1,bi);
            	}
            }
        }
    }
    /**
     * Hands the window refresh to AppContext.post as a BattleRefreshTask instead of refreshing
     * inline.
     */
    public final void notifyChanged() {
        AppContext.getInstance().post(new BattleRefreshTask(this));
    }
}
