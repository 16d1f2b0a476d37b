package com.branelia.kingdoms.uc.data;

/**
 * Loads the tables that load on first use, once the synchronous tables are in; a failure is
 * reported on the UI by the table itself and retried on its next use.
 */
final class BackgroundLoader implements Runnable {
    @Override
    public void run() {
        CacheManager.buildingRequirementTable.ensureLoaded();
        CacheManager.buildingBuyCostTable.ensureLoaded();
        CacheManager.buildingEffectTable.ensureLoaded();
        CacheManager.heroLevelupExpTable.ensureLoaded();
        CacheManager.holyTroopTable.ensureLoaded();
        CacheManager.holyFiefTable.ensureLoaded();
        CacheManager.holyPropTable.ensureLoaded();
    }
}
