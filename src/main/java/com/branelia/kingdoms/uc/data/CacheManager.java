/*
 * Keeps the game's configuration tables in static fields and loads them all in one fixed pass,
 * moving a loading-screen progress bar as each table finishes. It also fills model objects in
 * place with the users, families, items and levels they refer to by id. Most resolve methods
 * follow the same pattern: collect the distinct ids from a list, skipping NPC ids where the method
 * checks for them, then fetch those ids with one userCache.loadUsers or familyCache.getFamilies
 * call, and match each record back by id. NPC ids are taken from npcUserTable instead. Because
 * these lookups read tables that initAllCaches assigns, initAllCaches must run before any resolve
 * method; init loads only the client config, tip and notice tables. Several resolve methods throw
 * GameException partway through a list, so records processed before the failure stay filled while
 * later ones do not.
 */
package com.branelia.kingdoms.uc.data;

import android.util.Log;

import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.app.AppContext;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.media.AnimationLoader;
import com.branelia.kingdoms.uc.image.ImageLoader;
import com.branelia.kingdoms.uc.sound.SoundManager;
import com.branelia.kingdoms.uc.model.Army;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.model.BattleDetail;
import com.branelia.kingdoms.uc.model.BattleInfo;
import com.branelia.kingdoms.uc.model.BattleLog;
import com.branelia.kingdoms.uc.model.BattleSide;
import com.branelia.kingdoms.uc.model.BuildingLevel;
import com.branelia.kingdoms.uc.model.FamilyInfo;
import com.branelia.kingdoms.uc.model.ItemStack;
import com.branelia.kingdoms.uc.model.Item;
import com.branelia.kingdoms.uc.model.Mailbox;
import com.branelia.kingdoms.uc.model.Mission;
import com.branelia.kingdoms.uc.model.MissionEntry;
import com.branelia.kingdoms.uc.model.RankEntry;
import com.branelia.kingdoms.uc.model.RefPair;
import com.branelia.kingdoms.uc.model.Report;
import com.branelia.kingdoms.uc.model.ReportBody;
import com.branelia.kingdoms.uc.model.SlotEntry;
import com.branelia.kingdoms.uc.model.TargetEntry;
import com.branelia.kingdoms.uc.model.TroopEntry;
import com.branelia.kingdoms.uc.net.ServerFacade;
import com.branelia.kingdoms.uc.protocol.FiefInfo;
import com.branelia.kingdoms.uc.protocol.FiefTroops;
import com.branelia.kingdoms.uc.protocol.ShrineMessage;
import com.branelia.kingdoms.uc.protocol.Troop;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static. Callers use the class directly, and all methods share the table fields
 * declared below.
 */
public final class CacheManager {
    /**
     * These table fields are null until a method assigns them. initAllCaches assigns most of them,
     * and init assigns clientConfigTable, tipTable and noticeTable. They are plain public statics,
     * so any caller can read or replace them between loads.
     */
    public static BuildingStatusTable buildingStatusTable;
    public static GuildWarTable guildWarTable;
    public static FiefPropCache fiefPropCache;
    public static TroopTable troopTable;
    public static EquipCache equipCache;
    public static FightCache fightCache;
    public static ManorDraftTable manorDraftTable;
    public static ManorDraftResourceTable manorDraftResourceTable;
    public static WarRankTable warRankTable;
    public static ManorScaleCache manorScaleCache;
    public static KingdomCache kingdomCache;
    public static LegionCache legionCache;
    public static MapCache mapCache;
    public static HolyPropTable holyPropTable;
    public static HolyFiefTable holyFiefTable;
    public static HolyTroopTable holyTroopTable;
    public static QuestCache questCache;
    public static RechargeCache rechargeCache;
    public static SkillCache skillCache;
    public static TowerCache towerCache;
    public static UnitCache unitCache;
    public static SiteSpecialTable siteSpecialTable;
    public static HeroLevelupExpTable heroLevelupExpTable;
    public static HeroQualityTable heroQualityTable;
    /** Hero settings (hero_common_config.csv): devour, appraise and decompose terms. */
    public static HeroCommonConfig csCache;
    public static HeroTypeTable heroTypeTable;
    /**
     * Unlike the table fields, this one is final and is created when the class is initialised. It
     * can be used before initAllCaches and is never replaced.
     */
    public static final DrawableFactory drawableFactory = new DrawableFactory();
    public static ReviveCache reviveCache;
    public static HeroPropTable heroPropTable;
    public static HeroRefreshTable heroRefreshTable;
    public static ClientConfigTable clientConfigTable;
    public static OfficeRequirementTable officeRequirementTable;
    public static ActivityRewardTable activityRewardTable;
    public static ActivityProficiencyTable activityProficiencyTable;
    public static ActivityQualityRatioTable activityQualityRatioTable;
    public static ExpeditionShopTable expeditionShopTable;
    public static ActivityTypeTable activityTypeTable;
    public static DisplayTextTable displayTextTable;
    public static ActivityTaskPropTable activityTaskPropTable;
    public static ActivityTaskResourceRewardTable activityTaskResourceRewardTable;
    public static ActivityTaskItemRewardTable activityTaskItemRewardTable;
    public static FeatureOpenTable featureOpenTable;
    public static ItemFeatureBlockTable itemFeatureBlockTable;
    public static VipTable vipTable;
    public static SoulPropTable soulPropTable;
    public static HintTextTable hintTextTable;
    public static FirstRechargeRewardCache firstRechargeRewardCache;
    public static ExchangeTable exchangeTable;
    public static AdvanceTable advanceTable;
    public static AttributeDictionary attributeDictionary;
    public static HeroEvolveDiscountConfig heroEvolveDiscountConfig;
    public static DailyDiscountTable dailyDiscountTable;
    public static TimeDiscountTable timeDiscountTable;
    public static TimeTable timeTable;
    public static ChatFaceTable chatFaceTable;
    public static ChatChannelTable chatChannelTable;
    public static WebEntryTable webEntryTable;
    public static ArenaRewardTable arenaRewardTable;
    public static HolyRewardTable holyRewardTable;
    public static BattleBuffTable battleBuffTable;
    public static HolyLevelTable holyLevelTable;
    public static BattleSkillTable battleSkillTable;
    public static CavalryShopTable cavalryShopTable;
    public static GuildShopTable guildShopTable;
    public static GuildRankTable guildRankTable;
    public static HolyBattleTable holyBattleTable;
    public static GuildTaskTable guildTaskTable;
    public static GuildWelfareTable guildWelfareTable;
    public static BattleEffectTable battleEffectTable;
    public static BattleTerrainTable battleTerrainTable;
    public static HeroSkillTable heroSkillTable;
    public static HeroSkillLevelTable heroSkillLevelTable;
    public static HeroSoulTable heroSoulTable;
    public static HeroTalentTable heroTalentTable;
    public static HeroStarTable heroStarTable;
    public static AchievementTable achievementTable;
    public static AchievementRewardTable achievementRewardTable;
    public static WeaponTable weaponTable;
    public static ArmorTable armorTable;
    public static AccessoryTable accessoryTable;
    public static CountryTable countryTable;
    public static CountryPropTable countryPropTable;
    public static CountryRewardTable countryRewardTable;
    public static TipTable tipTable;
    public static GiftTable giftTable;
    public static GiftPackTable giftPackTable;
    public static GiftRewardTable giftRewardTable;
    public static GrowthFundTable growthFundTable;
    public static TitleTable titleTable;
    public static GuestPermissionTable guestPermissionTable;
    public static TroopTypeTable troopTypeTable;
    public static UiTextTable uiTextTable;
    public static HonorRankTable honorRankTable;
    public static ShopTable shopTable;
    public static SectShopTable sectShopTable;
    public static LotteryTable lotteryTable;
    public static HolyCategoryTable holyCategoryTable;
    public static HeroInheritItemTable heroInheritItemTable;
    public static HeroRebornTable heroRebornTable;
    public static PalaceTable palaceTable;
    public static BossTable bossTable;
    public static BossRewardTable bossRewardTable;
    public static ExpeditionTable expeditionTable;
    public static ExpeditionRewardTable expeditionRewardTable;
    public static EventTable eventTable;
    public static EventRewardTable eventRewardTable;
    public static HeroRuleTable heroRuleTable;
    public static GuildBossTable guildBossTable;
    public static GuildBuildingTable guildBuildingTable;
    public static GuildDonateTable guildDonateTable;
    public static GuildTechTable guildTechTable;
    public static GuildPositionTable guildPositionTable;
    public static GuildMissionTable guildMissionTable;
    public static LadderRewardTable ladderRewardTable;
    public static GuildIconTable guildIconTable;
    public static NoticeTable noticeTable;
    public static LocalSettings localSettings;
    public static LevelupDescTable levelupDescTable;
    public static MachinePropCache machinePropCache;
    public static PropItemTable propItemTable;
    public static Mailbox mailbox;
    public static EquipmentTable equipmentTable;
    public static UserCache userCache;
    public static PropUserTable propUserTable;
    public static NpcUserTable npcUserTable;
    public static CampCityTable campCityTable;
    public static GuildPropConfig guildPropConfig;
    public static GuildLevelUpMaterialConfig guildLevelUpMaterialConfig;
    public static GuildCommonConfigCache guildCommonConfigCache;
    public static FamilyCache familyCache;
    public static LevelEffectTable levelEffectTable;
    public static LevelItemTable levelItemTable;
    public static BuildingLevelTable buildingLevelTable;
    public static DungeonTable dungeonTable;
    public static BuildingPropTable buildingPropTable;
    public static BuildingTypeTable buildingTypeTable;
    public static BuildingBuyCostTable buildingBuyCostTable;
    public static BuildingRequirementTable buildingRequirementTable;
    public static BuildingEffectTable buildingEffectTable;
    public static GuildEffectCache guildEffectCache;
    public static GuildEffectLevelupConfig guildEffectLevelupConfig;
    public static GuildEffectTypeConfig guildEffectTypeConfig;
    public static GuildActionEffectCache guildActionEffectCache;
    public static GuildQuestConfig guildQuestConfig;
    public static GuildQuestTypeConfig guildQuestTypeConfig;
    public static GuildQuestDonateConfig guildQuestDonateConfig;
    public static GuildUnitConfig guildUnitConfig;
    public static BuffStyleTable buffStyleTable;
    public static HeroRuneEmbeddedTable heroRuneEmbeddedTable;
    public static HeroSkillUpgradeTable heroSkillUpgradeTable;
    public static GuildLevelUpDescConfig guildLevelUpDescConfig;
    // Tables the callers read that the list above lacks. Joins (called as -> is): emblemCache ->
    // guildIconTable; cpCache.getDiscountText/getDiscountTip -> GuildShopDiscountConfig.getColor/
    // getDescription; guildShopCache.getSupportList/getSupportLimit -> GuildShopBoxConfig.
    // getAvailableBoxes/getCount; loadArmyInfoList -> loadUsers; userCache.resolveAll ->
    // userCache.loadUsers; resolveBeRefs -> resolveBfRefs.
    public static WallCache wallCache;
    /**
     * Each field in this group is assigned and loaded near the end of initAllCaches.
     * BuildingService is a field holding a TroopPropTable, so references to
     * CacheManager.BuildingService read this static field rather than a type.
     */
    public static GuildShopDiscountConfig cpCache;
    public static GuildShopBoxConfig guildShopCache;
    public static GuildShopRefreshCost refreshCostCache;
    public static InlayCostTable diCache;
    public static UpgradeSchemeTable dkCache;
    public static ShopRequirementTable coCache;
    public static SystemNoticeTable epCache;
    public static ArmPropertyTable armPropCache;
    public static BuildingBonusTable bonusCache;
    public static TroopPropTable BuildingService;
    public static BattleAttrTable battleAttrCache;
    public static BuildingLayoutTable buildingLayoutCache;
    /**
     * Counts the tables loaded through loadAndReport in the current pass. initAllCaches resets it
     * to zero so that a second pass starts its progress at 70 again.
     */
    private static int loadedStepCount = 0;


    /**
     * Linear search by id over a list that the caller has usually just fetched from
     * userCache.loadUsers. The caller gets either a match or an exception, never null, so every
     * non-NPC id passed in must be present in the list.
     */
    public static ArmyInfo findUserById(int uid, List<ArmyInfo> list)
            throws GameException {
        for (ArmyInfo u : list) {
            if (u.getId() == uid) {
                return u;
            }
        }

        // A missing user aborts the whole calling resolve method. The message carries the uid so
        // the failure can be traced in the log.
        throw new GameException("无法查询用户:" + uid);
    }

    /**
     * Wraps the propItemTable lookup. A missing id is logged and turns into a null return instead
     * of an exception, so callers must check for null.
     */
    public static Item getItem(int id) {
        try {
            return (Item) propItemTable.getEntry(id);
        } catch (GameException e) {
            Log.e("CacheMgr", e.getMessage(), e);
        }
        return null;
    }

    /**
     * Fills the mission's slots in place and returns the same mission object. Hero slots get their
     * Item; army slots get their BuildingLevel plus that level's items and effect. A failed lookup
     * throws and leaves the slots already processed filled.
     */
    public static Mission resolveMissionDetails(Mission mi) throws GameException {
        if (mi.heroSlots != null) {
            for (int i = 0; i < mi.heroSlots.length; i++) {
                // Each hero slot's value is expected to be an ItemStack; any other value type
                // fails this cast with a ClassCastException.
                ItemStack h = (ItemStack) mi.heroSlots[i].getValue();

                h.setItem((Item) propItemTable.getEntry(h.getItemId()));
            }
        }

        if (mi.armySlots != null) {
            for (int i = 0; i < mi.armySlots.length; i++) {
                Army a = (Army) mi.armySlots[i].getValue();

                // The army's level id selects a row of buildingLevelTable. That row's own id is
                // then the key into levelItemTable and levelEffectTable, so all three tables must
                // agree on level ids.
                BuildingLevel bLevel = (BuildingLevel) buildingLevelTable.getEntry(a.getLevelId());

                List<Item> items = levelItemTable.getItems(bLevel.getId());

                a.setLevel(bLevel);
                a.setItems(items);
                a.setEffect(levelEffectTable.getEffect(bLevel.getId()));
            }
        }

        return mi;
    }

    /**
     * Thin pass-through to userCache. It lets callers outside this class fetch users in a batch
     * without touching userCache directly.
     */
    public static List<ArmyInfo> loadUsers(List<Integer> uids)
            throws GameException {
        return userCache.loadUsers(uids);
    }

    /**
     * Loads only three tables. Any GameException is logged and swallowed, so startup goes on. Each
     * field is assigned just before its load, so if clientConfigTable.load fails, tipTable and
     * noticeTable keep whatever they held before.
     */
    public static void init() {
        try {
            clientConfigTable = new ClientConfigTable();
            clientConfigTable.load();
            tipTable = new TipTable();
            tipTable.load();
            noticeTable = new NoticeTable();
            noticeTable.load();
        } catch (GameException e) {
            Log.e("CacheMgr", e.getMessage(), e);
        }
    }

    /**
     * Loads one table, then raises the loading-screen progress. Table loading is mapped into the
     * 70 to 90 band of the overall bar.
     */
    private static void loadAndReport(CsvCache cache) throws GameException {
        cache.load();

        loadedStepCount++;
        // 配表加载占总进度的70到90
        int progress = (loadedStepCount * 20 / AppContext.tableFiles.size()) + 70;
        AppContext.getInstance().getScreen().setProgress(progress);
    }

    /**
     * Preloads everything one battle side needs. Its images go through ImageLoader using
     * AppContext.imageConfig, an AnimationLoader is built for each animation name, and then seven
     * fixed sound files are loaded. The casts require getImageNames to return an ArrayList and
     * getAnimationNames to return a HashSet.
     */
    public static void preloadSounds(BattleSide side) throws GameException {
        for (String name : (ArrayList<String>) side.getImageNames()) {
            ImageLoader.getInstance().load(name, AppContext.imageConfig);
        }

        for (String name : (HashSet<String>) side.getAnimationNames()) {
            // The AnimationLoader instance is discarded at once; only the construction is wanted
            // here.
            new AnimationLoader(name);
        }

        // The same sound list is loaded on every call, whichever side is passed in.
        SoundManager.getInstance().load("battle_lose.ogg");
        SoundManager.getInstance().load("battle_win.ogg");
        SoundManager.getInstance().load("buff.ogg");
        SoundManager.getInstance().load("dead.ogg");
        SoundManager.getInstance().load("g_arrow.ogg");
        SoundManager.getInstance().load("knight.ogg");
        SoundManager.getInstance().load("battle_default.ogg");
    }

    /**
     * Attaches the attacker and defender users to a battle detail using one loadUsers call. It
     * then builds each side's derived info, which needs both users in place first.
     */
    public static void resolveBattleRefs(BattleDetail b) throws GameException {
        List<Integer> uids = new ArrayList<Integer>();

        uids.add(b.getAttackerId());
        // The defender is added only if it differs from the attacker. When both ids are equal, the
        // single returned user is set as both attacker and defender in the loop below.
        if (!uids.contains(b.getDefenderId())) {
            uids.add(b.getDefenderId());
        }

        List<ArmyInfo> users = userCache.loadUsers(uids);
        for (ArmyInfo u : users) {
            if (u.getId().intValue() == b.getAttackerId()) {
                b.setAttacker(u);
            }

            if (u.getId().intValue() == b.getDefenderId()) {
                b.setDefender(u);
            }
        }

        // Runs after both setters. If either id was missing from the loaded users, the matching
        // side is never set before these init calls.
        b.initAttackerInfo();
        b.initDefenderInfo();
    }

    /**
     * Resolves the detail first, then copies the resolved detail and its two users onto the
     * BattleInfo. The info object therefore only sees users already filled in by
     * resolveBattleRefs.
     */
    public static void resolveBattleInto(BattleDetail b, BattleInfo info)
            throws GameException {
        resolveBattleRefs(b);
        info.setDetail(b);

        info.setDefender(b.getDefender());
        info.setAttacker(b.getAttacker());
    }

    /**
     * Fills a report body in place. It attaches the battle logs matching the attack and defend
     * record ids, sets the manor scale, and sets the attacker and defender. Players come from
     * userCache and NPCs from npcUserTable. A null report or body makes it return without changes.
     */
    public static void resolveAttackTargets(Report report, List<BattleLog> logs)
            throws GameException {
        if (report == null)
            return;

        ReportBody content = report.getMessage().getBody();
        if (content == null) {
            return;
        }

        if (content.getAttackRecord() != null) {
            if (content.getAttackRecord().getLogId() > 0 && logs != null && !logs.isEmpty()) {
                for (BattleLog log : logs) {
                    // The loop has no break, so when several logs share the id, the last one in
                    // the list is the one attached. A log id of zero or below skips matching
                    // entirely.
                    if (log.getLogId() == content.getAttackRecord().getLogId()) {
                        content.getAttackRecord().setLog(log);
                    }
                }
            }
        }

        if (content.getDefendRecord() != null) {
            if (content.getDefendRecord().getLogId() > 0 && logs != null && !logs.isEmpty()) {
                for (BattleLog log : logs) {
                    if (log.getLogId() == content.getDefendRecord().getLogId()) {
                        content.getDefendRecord().setLog(log);
                    }
                }
            }
        }

        // The scale is recomputed from the body's scale type and level on every call, replacing
        // whatever value the body held before.
        content.setScale(manorScaleCache.getScaled(content.getScaleType(),
                content.getScaleLevel()));

        // Only non-NPC ids are collected, so a battle between two NPCs makes no user request at
        // all.
        List<Integer> uids = new ArrayList<Integer>();
        if (!ArmyInfo.isNpc(content.getAttackerId())) {
            uids.add(content.getAttackerId());
        }

        if (!ArmyInfo.isNpc(content.getDefenderId())) {
            uids.add(content.getDefenderId());
        }

        List<ArmyInfo> users = new ArrayList<ArmyInfo>();
        // With no player ids, users stays empty; this is safe because each side then takes the NPC
        // branch below.
        if (!uids.isEmpty()) {
            users = userCache.loadUsers(uids);
        }

        if (!ArmyInfo.isNpc(content.getAttackerId())) {
            // Throws if userCache did not return the attacker, and the defender is then left
            // unset.
            content.setAttacker(findUserById(content.getAttackerId(), users));
        } else {
            content.setAttacker(npcUserTable.getNpc(content.getAttackerId()));
        }

        if (!ArmyInfo.isNpc(content.getDefenderId())) {
            content.setDefender(findUserById(content.getDefenderId(), users));
        } else {
            content.setDefender(npcUserTable.getNpc(content.getDefenderId()));
        }
    }

    /**
     * Returns null when the id is missing, like getItem, but without logging. The row comes from
     * buildingPropTable and is cast to BuildingLevel.
     */
    public static BuildingLevel getBuildingProp(int id) {
        try {
            BuildingLevel bProp = (BuildingLevel) buildingPropTable.getEntry(id);
            return bProp;
        } catch (GameException e) {
            return null;
        }
    }

    /**
     * Batch lookup of family records by id, delegated entirely to familyCache.
     */
    public static List<FamilyInfo> loadFamilies(List<Integer> uids)
            throws GameException {
        return familyCache.getFamilies(uids);
    }

    /**
     * Builds and loads every table in a fixed order, each assigned to its static field. It
     * finishes by starting BackgroundLoader on a new thread. Any GameException stops the pass at
     * that table: later fields keep their previous values, and the background thread is not
     * started.
     */
    public static void initAllCaches() throws GameException {
        // Restarts progress counting so that repeated calls report from 70 again.
        loadedStepCount = 0;

        // The assignment happens before load runs. A table whose load throws is therefore still
        // stored in its field, possibly only partly filled.
        loadAndReport(clientConfigTable = new ClientConfigTable());

        loadAndReport(propUserTable = new PropUserTable());

        // Shared settings instance. It is not a table, so it does not advance progress.
        localSettings = LocalSettings.getInstance();
        loadAndReport(levelupDescTable = new LevelupDescTable());
        loadAndReport(propItemTable = new PropItemTable());

        loadAndReport(machinePropCache = new MachinePropCache());

        loadAndReport(mailbox = new Mailbox());
        loadAndReport(equipmentTable = new EquipmentTable());

        // Created without loading; it fetches users on demand in loadUsers. Progress is not
        // advanced for it.
        userCache = new UserCache();

        loadAndReport(npcUserTable = new NpcUserTable());

        // guild
        loadAndReport(guildPropConfig = new GuildPropConfig());
        loadAndReport(guildLevelUpMaterialConfig = new GuildLevelUpMaterialConfig());
        loadAndReport(guildCommonConfigCache = new GuildCommonConfigCache());
        loadAndReport(guildEffectCache = new GuildEffectCache());
        loadAndReport(guildEffectLevelupConfig = new GuildEffectLevelupConfig());
        loadAndReport(guildEffectTypeConfig = new GuildEffectTypeConfig());
        loadAndReport(guildActionEffectCache = new GuildActionEffectCache());
        loadAndReport(guildQuestConfig = new GuildQuestConfig());
        loadAndReport(guildQuestTypeConfig = new GuildQuestTypeConfig());
        loadAndReport(guildQuestDonateConfig = new GuildQuestDonateConfig());
        loadAndReport(guildUnitConfig = new GuildUnitConfig());
        loadAndReport(buffStyleTable = new BuffStyleTable());
        loadAndReport(heroRuneEmbeddedTable = new HeroRuneEmbeddedTable());
        loadAndReport(heroSkillUpgradeTable = new HeroSkillUpgradeTable());
        loadAndReport(guildLevelUpDescConfig = new GuildLevelUpDescConfig());

        familyCache = new FamilyCache();

        loadAndReport(buildingPropTable = new BuildingPropTable());
        loadAndReport(buildingTypeTable = new BuildingTypeTable());
        loadAndReport(buildingBuyCostTable = new BuildingBuyCostTable());
        loadAndReport(buildingRequirementTable = new BuildingRequirementTable());
        loadAndReport(buildingEffectTable = new BuildingEffectTable());
        loadAndReport(buildingStatusTable = new BuildingStatusTable());
        loadAndReport(siteSpecialTable = new SiteSpecialTable());
        loadAndReport(fiefPropCache = new FiefPropCache());
        loadAndReport(troopTable = new TroopTable());
        loadAndReport(equipCache = new EquipCache());
        loadAndReport(fightCache = new FightCache());
        loadAndReport(manorDraftTable = new ManorDraftTable());
        loadAndReport(manorDraftResourceTable = new ManorDraftResourceTable());
        loadAndReport(warRankTable = new WarRankTable());
        loadAndReport(manorScaleCache = new ManorScaleCache());
        loadAndReport(kingdomCache = new KingdomCache());
        loadAndReport(legionCache = new LegionCache());
        loadAndReport(mapCache = new MapCache());
        loadAndReport(holyPropTable = new HolyPropTable());
        loadAndReport(holyFiefTable = new HolyFiefTable());
        loadAndReport(holyTroopTable = new HolyTroopTable());
        loadAndReport(questCache = new QuestCache());
        loadAndReport(rechargeCache = new RechargeCache());
        loadAndReport(skillCache = new SkillCache());
        loadAndReport(towerCache = new TowerCache());
        loadAndReport(unitCache = new UnitCache());
        loadAndReport(heroLevelupExpTable = new HeroLevelupExpTable());
        loadAndReport(heroQualityTable = new HeroQualityTable());
        loadAndReport(heroPropTable = new HeroPropTable());
        loadAndReport(heroRefreshTable = new HeroRefreshTable());
        loadAndReport(arenaRewardTable = new ArenaRewardTable());
        loadAndReport(holyRewardTable = new HolyRewardTable());
        loadAndReport(battleBuffTable = new BattleBuffTable());
        loadAndReport(holyLevelTable = new HolyLevelTable());
        loadAndReport(battleSkillTable = new BattleSkillTable());
        loadAndReport(cavalryShopTable = new CavalryShopTable());
        loadAndReport(guildShopTable = new GuildShopTable());
        loadAndReport(guildRankTable = new GuildRankTable());
        loadAndReport(holyBattleTable = new HolyBattleTable());
        loadAndReport(guildTaskTable = new GuildTaskTable());
        loadAndReport(guildWelfareTable = new GuildWelfareTable());
        loadAndReport(battleEffectTable = new BattleEffectTable());
        loadAndReport(battleTerrainTable = new BattleTerrainTable());
        loadAndReport(heroSkillTable = new HeroSkillTable());
        loadAndReport(heroSkillLevelTable = new HeroSkillLevelTable());
        loadAndReport(heroSoulTable = new HeroSoulTable());
        loadAndReport(heroTalentTable = new HeroTalentTable());
        loadAndReport(heroStarTable = new HeroStarTable());
        loadAndReport(achievementTable = new AchievementTable());
        loadAndReport(achievementRewardTable = new AchievementRewardTable());
        loadAndReport(weaponTable = new WeaponTable());
        loadAndReport(armorTable = new ArmorTable());
        loadAndReport(accessoryTable = new AccessoryTable());
        loadAndReport(countryTable = new CountryTable());
        loadAndReport(countryPropTable = new CountryPropTable());
        loadAndReport(countryRewardTable = new CountryRewardTable());
        loadAndReport(officeRequirementTable = new OfficeRequirementTable());
        loadAndReport(activityRewardTable = new ActivityRewardTable());
        loadAndReport(activityProficiencyTable = new ActivityProficiencyTable());
        loadAndReport(activityQualityRatioTable = new ActivityQualityRatioTable());
        loadAndReport(expeditionShopTable = new ExpeditionShopTable());
        (troopTypeTable = new TroopTypeTable()).load();
        // Only constructed and placed in SharedTables here; load is not called on it in this
        // method.
        SharedTables.regionTable = new RegionTable();
        loadAndReport(displayTextTable = new DisplayTextTable());
        loadAndReport(activityTypeTable = new ActivityTypeTable());
        loadAndReport(activityTaskPropTable = new ActivityTaskPropTable());
        loadAndReport(buildingLevelTable = new BuildingLevelTable());
        loadAndReport(levelItemTable = new LevelItemTable());
        loadAndReport(levelEffectTable = new LevelEffectTable());
        loadAndReport(dungeonTable = new DungeonTable());
        loadAndReport(guildWarTable = new GuildWarTable());
        loadAndReport(activityTaskResourceRewardTable = new ActivityTaskResourceRewardTable());
        loadAndReport(activityTaskItemRewardTable = new ActivityTaskItemRewardTable());
        SharedTables.regionPropTable = new RegionPropTable();
        loadAndReport(featureOpenTable = new FeatureOpenTable());
        loadAndReport(itemFeatureBlockTable = new ItemFeatureBlockTable());
        loadAndReport(vipTable = new VipTable());
        loadAndReport(soulPropTable = new SoulPropTable());
        loadAndReport(hintTextTable = new HintTextTable());
        loadAndReport(firstRechargeRewardCache = new FirstRechargeRewardCache());
        loadAndReport(exchangeTable = new ExchangeTable());
        loadAndReport(advanceTable = new AdvanceTable());
        loadAndReport(attributeDictionary = new AttributeDictionary());
        loadAndReport(heroEvolveDiscountConfig = new HeroEvolveDiscountConfig());
        loadAndReport(dailyDiscountTable = new DailyDiscountTable());
        loadAndReport(timeDiscountTable = new TimeDiscountTable());
        loadAndReport(timeTable = new TimeTable());
        loadAndReport(chatFaceTable = new ChatFaceTable());
        loadAndReport(chatChannelTable = new ChatChannelTable());
        loadAndReport(webEntryTable = new WebEntryTable());
        loadAndReport(guestPermissionTable = new GuestPermissionTable());
        loadAndReport(uiTextTable = new UiTextTable());
        loadAndReport(honorRankTable = new HonorRankTable());
        loadAndReport(shopTable = new ShopTable());
        loadAndReport(sectShopTable = new SectShopTable());
        loadAndReport(lotteryTable = new LotteryTable());
        loadAndReport(holyCategoryTable = new HolyCategoryTable());
        loadAndReport(heroInheritItemTable = new HeroInheritItemTable());
        loadAndReport(heroRebornTable = new HeroRebornTable());
        loadAndReport(palaceTable = new PalaceTable());
        loadAndReport(bossTable = new BossTable());
        loadAndReport(bossRewardTable = new BossRewardTable());
        loadAndReport(expeditionTable = new ExpeditionTable());
        loadAndReport(expeditionRewardTable = new ExpeditionRewardTable());
        loadAndReport(eventTable = new EventTable());
        loadAndReport(eventRewardTable = new EventRewardTable());
        loadAndReport(heroRuleTable = new HeroRuleTable());
        loadAndReport(guildTechTable = new GuildTechTable());
        loadAndReport(guildBuildingTable = new GuildBuildingTable());
        loadAndReport(guildBossTable = new GuildBossTable());
        loadAndReport(guildDonateTable = new GuildDonateTable());
        loadAndReport(guildPositionTable = new GuildPositionTable());
        loadAndReport(guildMissionTable = new GuildMissionTable());
        loadAndReport(ladderRewardTable = new LadderRewardTable());
        loadAndReport(giftTable = new GiftTable());
        loadAndReport(giftPackTable = new GiftPackTable());
        loadAndReport(giftRewardTable = new GiftRewardTable());
        loadAndReport(guildIconTable = new GuildIconTable());
        loadAndReport(growthFundTable = new GrowthFundTable());
        loadAndReport(titleTable = new TitleTable());
        loadAndReport(wallCache = new WallCache());
        loadAndReport(cpCache = new GuildShopDiscountConfig());
        loadAndReport(guildShopCache = new GuildShopBoxConfig());
        loadAndReport(refreshCostCache = new GuildShopRefreshCost());
        loadAndReport(diCache = new InlayCostTable());
        loadAndReport(dkCache = new UpgradeSchemeTable());
        loadAndReport(coCache = new ShopRequirementTable());
        loadAndReport(epCache = new SystemNoticeTable());
        loadAndReport(armPropCache = new ArmPropertyTable());
        loadAndReport(bonusCache = new BuildingBonusTable());
        loadAndReport(BuildingService = new TroopPropTable());
        loadAndReport(battleAttrCache = new BattleAttrTable());
        loadAndReport(buildingLayoutCache = new BuildingLayoutTable());
        loadAndReport(csCache = new HeroCommonConfig());
        loadAndReport(heroTypeTable = new HeroTypeTable());
        loadAndReport(reviveCache = new ReviveCache());
        // Starts only after every table above has loaded without an exception. Work done by
        // BackgroundLoader can therefore read any of these fields.
        new Thread(new BackgroundLoader()).start();
    }

    /**
     * Fills each entry in place according to its info type code. Types 3 and 5 get an item keyed
     * by the info value. Type 15 with value 1 or 3 gets an amount taken from parameter 0. Any
     * other type 15 entry gets a building prop from parameter 0 and an item from parameter 1.
     * Types 2, 4, 16, 17 and all other codes are left untouched.
     */
    public static List<MissionEntry> resolveEntryItems(List<MissionEntry> list)
            throws GameException {
        Iterator<MissionEntry> it = list.iterator();
        while (it.hasNext()) {
            MissionEntry entry = it.next();
            int type = entry.getInfo().getType();
            if (type == 3 || type == 5) {
                entry.setItem((Item) propItemTable.getEntry(entry.getInfo().getValue()));
            } else if (type == 2 || type == 4 || type == 16 || type == 17) {
            } else if (type == 15) {
                // Example: an entry with type 15, value 3 and parameter 0 equal to 500 ends with
                // amount 500 and no item. With value 2, parameters 0 and 1 are looked up as
                // building and item ids instead.
                if (entry.getInfo().getValue() == 1 || entry.getInfo().getValue() == 3) {
                    entry.setAmount(entry.getInfo().getParam(0));
                } else {
                    entry.setBuildingProp((BuildingLevel) buildingPropTable.getEntry(entry.getInfo().getParam(0)));
                    entry.setItem((Item) propItemTable.getEntry(entry.getInfo().getParam(1)));
                }
            }
        }

        return list;
    }

    /**
     * Attaches a user to each entry from one loadUsers call over the distinct user ids. It then
     * removes entries that still have no user, so the returned list, which is the same list
     * object, can be shorter than the one passed in.
     */
    public static List<MissionEntry> resolveEntryUsers(List<MissionEntry> list)
            throws GameException {
        List<Integer> uids = new ArrayList<Integer>();
        for (MissionEntry entry : list) {
            int uid = entry.getInfo().getUserId();
            if (!uids.contains(uid)) {
                uids.add(uid);
            }
        }

        List<ArmyInfo> users = userCache.loadUsers(uids);

        Iterator<MissionEntry> it = list.iterator();
        while (it.hasNext()) {
            MissionEntry entry = it.next();
            for (ArmyInfo u : users) {
                if (u.getId().intValue() == entry.getInfo().getUserId().intValue()) {
                    entry.setUser(u);
                    break;
                }
            }

            // The check reads the entry's current user, so an entry that already carried a user
            // before the call is kept even when the lookup did not return it.
            if (entry.getUser() == null) {
                it.remove();
            }
        }

        return list;
    }

    /**
     * Resolves many battle details with a single loadUsers call over all their distinct attacker
     * and defender ids. It then sets both users and builds each side's info. A null or empty list
     * returns immediately.
     */
    public static void resolveBattleDetails(List<BattleDetail> bfList)
            throws GameException {
        if (bfList == null || bfList.isEmpty())
            return;

        List<Integer> uids = new ArrayList<Integer>();
        for (BattleDetail b : bfList) {
            if (!uids.contains(b.getAttackerId())) {
                uids.add(b.getAttackerId());
            }

            if (!uids.contains(b.getDefenderId())) {
                uids.add(b.getDefenderId());
            }
        }

        List<ArmyInfo> users = userCache.loadUsers(uids);
        for (BattleDetail b : bfList) {
            b.setAttacker(findUserById(b.getAttackerId(), users));

            // A defender id of zero or below is still added to the request list above, but it is
            // not matched here. Such a battle keeps no defender user before initDefenderInfo runs.
            if (b.getDefenderId() > 0) {
                b.setDefender(findUserById(b.getDefenderId(), users));
            }

            b.initAttackerInfo();
            b.initDefenderInfo();
        }
    }

    /**
     * Attaches families only to entries of info type 18 that have a family id above zero. Other
     * entries are not read for families, and when no id qualifies, familyCache is not called.
     */
    public static void resolveEntryFamilies(List<MissionEntry> list) throws GameException {
        if (list == null || list.isEmpty())
            return;

        List<Integer> uids = new ArrayList<Integer>();

        for (MissionEntry entry : list) {
            // The same type and id test is repeated in the second loop. An entry of type 18 whose
            // family was not returned is simply left without a family.
            if (18 == entry.getInfo().getType()) {
                int clanId = entry.getInfo().getFamilyId();

                if (clanId > 0 && !uids.contains(clanId)) {
                    uids.add(clanId);
                }
            }
        }

        if (!uids.isEmpty()) {
            List<FamilyInfo> clanList = familyCache.getFamilies(uids);

            for (MissionEntry entry : list) {
                if (18 == entry.getInfo().getType()) {
                    int clanId = entry.getInfo().getFamilyId();

                    for (FamilyInfo clan : clanList) {

                        if (clan.getId() == clanId) {
                            entry.setFamily(clan);
                            break;
                        }

                    }
                }
            }
        }
    }

    /**
     * Sets a user only on entries whose user id is not an NPC id. NPC entries are left without a
     * user instead of being filled from npcUserTable. A player id missing from the fetched users
     * throws through findUserById.
     */
    public static void resolveTargetUsers(List<TargetEntry> list)
            throws GameException {
        if (list == null || list.isEmpty())
            return;

        List<Integer> uids = new ArrayList<Integer>();

        for (TargetEntry entry : list) {
            if (!ArmyInfo.isNpc(entry.getUserId()) && !uids.contains(entry.getUserId())) {
                uids.add(entry.getUserId());
            }
        }

        if (!uids.isEmpty()) {
            List<ArmyInfo> userList = userCache.loadUsers(uids);

            for (TargetEntry entry : list) {
                if (!ArmyInfo.isNpc(entry.getUserId())) {
                    entry.setUser(findUserById(entry.getUserId(), userList));
                }
            }
        }
    }

    /**
     * Resolves both the acting user and the target of each slot, with NPC ids taken from
     * npcUserTable. Unlike most resolve methods here, a player missing from the results is skipped
     * instead of raising an exception.
     */
    public static void resolveSlotUsers(List<SlotEntry> list) throws GameException {
        if (list == null || list.isEmpty())
            return;

        List<Integer> uids = new ArrayList<Integer>();

        for (SlotEntry entry : list) {
            if (!ArmyInfo.isNpc(entry.getUserId()) && !uids.contains(entry.getUserId())) {
                uids.add(entry.getUserId());
            }

            if (!ArmyInfo.isNpc(entry.getTargetId()) && !uids.contains(entry.getTargetId())) {
                uids.add(entry.getTargetId());
            }
        }

        List<ArmyInfo> users = new ArrayList<ArmyInfo>(1);
        // 每次最多查询10个用户
        for (int i = 0; i < uids.size(); i += 10) {
            // User ids are fetched in groups of at most ten. For example, 23 ids make three
            // requests covering indexes 0 to 9, 10 to 19 and 20 to 22, and their results are
            // appended into one list.
            List<Integer> ids = uids.subList(i, (i + 10 > uids.size() ? uids
                    .size() : i + 10));
            users.addAll(userCache.loadUsers(ids));
        }

        // Matching uses a linear scan with break, so when several fetched records share an id, the
        // first one fetched is used.
        for (SlotEntry entry : list) {
            if (!ArmyInfo.isNpc(entry.getUserId())) {
                for (ArmyInfo user : users) {
                    if (user.getId() == entry.getUserId()) {
                        entry.setUser(user);
                        break;
                    }
                }
            } else {
                entry.setUser(npcUserTable.getNpc(entry.getUserId()));
            }

            if (ArmyInfo.isNpc(entry.getTargetId())) {
                entry.setTarget(npcUserTable.getNpc(entry.getTargetId()));
            } else {
                for (ArmyInfo user : users) {
                    if (user.getId() == entry.getTargetId()) {
                        entry.setTarget(user);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Two phases. First, battle details for the distinct battle ids are fetched from the server
     * through ServerFacade and attached. Then the attackers and defenders are loaded in one
     * userCache call and set. Any attacker or defender id the cache did not return throws through
     * findUserById.
     */
    public static void resolveBattleInfos(List<BattleInfo> list) throws GameException {
        List<Long> bids = new ArrayList<Long>();

        for (BattleInfo bi : list) {
            if (!bids.contains(bi.getBattleId())) {
                bids.add(bi.getBattleId());
            }
        }

        // 通过协议获得BattleDetail的详细信息
        List<BattleDetail> bList = ServerFacade.getInstance().getBattleDetails(bids);

        // The inner loop breaks at the first detail with a matching battle id. A BattleInfo whose
        // id the server did not return keeps its previous detail.
        for (BattleInfo bi : list) {
            for (BattleDetail b : bList) {
                if (bi.getBattleId() == b.getBattleId()) {
                    bi.setDetail(b);
                    break;
                }
            }
        }

        List<Integer> uids = new ArrayList<Integer>();

        for (BattleInfo bi : list) {
            if (!uids.contains(bi.getAttackerId())) {
                uids.add(bi.getAttackerId());
            }

            if (!uids.contains(bi.getDefenderId())) {
                uids.add(bi.getDefenderId());
            }
        }

        // Unlike the other resolvers, this list has no NPC filter, so every attacker and defender
        // id is expected to come back from userCache.
        List<ArmyInfo> users = userCache.loadUsers(uids);

        for (BattleInfo bi : list) {
            bi.setDefender(findUserById(bi.getDefenderId(), users));
            bi.setAttacker(findUserById(bi.getAttackerId(), users));
        }
    }

    /**
     * Resolves both ends of each pair: NPC ids come from npcUserTable, and player ids come from
     * one loadUsers call. A player missing from the result throws through findUserById, leaving
     * the pairs before it already filled.
     */
    public static void resolvePairUsers(List<RefPair> list) throws GameException {
        List<Integer> uids = new ArrayList<Integer>();

        for (RefPair rp : list) {
            if (!ArmyInfo.isNpc(rp.getTargetId()) && !uids.contains(rp.getTargetId())) {
                uids.add(rp.getTargetId());
            }

            if (!ArmyInfo.isNpc(rp.getUserId()) && !uids.contains(rp.getUserId())) {
                uids.add(rp.getUserId());
            }
        }

        List<ArmyInfo> users = userCache.loadUsers(uids);

        for (RefPair rp : list) {
            if (ArmyInfo.isNpc(rp.getUserId())) {
                rp.setUser(npcUserTable.getNpc(rp.getUserId()));
            } else {
                rp.setUser(findUserById(rp.getUserId(), users));
            }

            if (ArmyInfo.isNpc(rp.getTargetId())) {
                rp.setTarget(npcUserTable.getNpc(rp.getTargetId()));
            } else {
                rp.setTarget(findUserById(rp.getTargetId(), users));
            }
        }
    }

    /**
     * Same pattern as resolvePairUsers, but the owner and target ids are read from each entry's
     * Troop and written back onto the entry. A null or empty list returns before any request is
     * made.
     */
    public static void resolveTroopUsers(List<TroopEntry> list)
            throws GameException {
        if (list == null || list.isEmpty())
            return;

        List<Integer> uids = new ArrayList<Integer>();

        for (TroopEntry entry : list) {
            Troop troop = entry.getTroop();
            if (!ArmyInfo.isNpc(troop.getOwnerId()) && !uids.contains(troop.getOwnerId())) {
                uids.add(troop.getOwnerId());
            }

            if (!ArmyInfo.isNpc(troop.getTargetId()) && !uids.contains(troop.getTargetId())) {
                uids.add(troop.getTargetId());
            }
        }

        List<ArmyInfo> users = userCache.loadUsers(uids);

        for (TroopEntry entry : list) {
            Troop troop = entry.getTroop();
            if (ArmyInfo.isNpc(troop.getOwnerId())) {
                entry.setOwner(npcUserTable.getNpc(troop.getOwnerId()));
            } else {
                entry.setOwner(findUserById(troop.getOwnerId(), users));
            }

            if (ArmyInfo.isNpc(troop.getTargetId())) {
                entry.setTarget(npcUserTable.getNpc(troop.getTargetId()));
            } else {
                entry.setTarget(findUserById(troop.getTargetId(), users));
            }
        }
    }

    /**
     * Attaches a user to each rank entry by user id. No NPC filtering is done, and no error is
     * raised for ids the cache did not return; those entries simply stay without a user.
     */
    public static void resolveRankUsers(List<RankEntry> list) throws GameException {
        List<Integer> uids = new ArrayList<Integer>();

        for (RankEntry entry : list) {
            if (!uids.contains(entry.getUserId())) {
                uids.add(entry.getUserId());
            }
        }

        List<ArmyInfo> users = userCache.loadUsers(uids);

        // The outer loop runs over users and the inner loop has no break. Every rank entry sharing
        // a user id, for example the same player listed twice, receives that user.
        for (ArmyInfo u : users) {
            for (RankEntry entry : list) {
                if (u.getId() == entry.getUserId()) {
                    entry.setUser(u);
                }
            }
        }
    }

    /**
     * Fief lists (FiefInfo) carry no place for their lords, so resolving loads the lords into
     * userCache for the views that show them. Join: resolveBeRefs -> resolveBfRefs.
     */
    public static void resolveBfRefs(List fiefs) throws GameException {
        // Results are not stored here; the call is made so that userCache holds these lords for
        // later reads.
        List<Integer> uids = new ArrayList<Integer>();
        for (FiefInfo f : (List<FiefInfo>) fiefs) {
            // The long lord id is narrowed to int to match the user id type used by userCache.
            int uid = (int) f.getLordId().longValue();
            if (uid > 0 && !ArmyInfo.isNpc(uid) && !uids.contains(uid))
                uids.add(uid);
        }
        // Skips the request when every fief has no lord or an NPC lord.
        if (!uids.isEmpty())
            userCache.loadUsers(uids);
    }

    /** Loads the writers of shrine messages (ShrineMessage) into userCache. */
    public static void resolveGjRefs(List messages) throws GameException {
        // Same as resolveBfRefs but over message writers. Ids of zero or below and NPC ids are
        // skipped, and an empty id list makes no request.
        List<Integer> uids = new ArrayList<Integer>();
        for (ShrineMessage m : (List<ShrineMessage>) messages) {
            int uid = m.getUserId().intValue();
            if (uid > 0 && !ArmyInfo.isNpc(uid) && !uids.contains(uid))
                uids.add(uid);
        }
        if (!uids.isEmpty())
            userCache.loadUsers(uids);
    }

    /**
     * The state of one of the player's own fiefs goes into GameState.fiefStatus; another lord's
     * fief changes nothing.
     */
    public static void cacheFiefState(FiefInfo fief, FiefTroops troops) {
        // Nothing happens if the fief, the shared fief status or the player data is missing, or if
        // the lord id differs from the player's user id.
        if (fief == null || GameState.fiefStatus == null || GameState.playerData == null
                || fief.getLordId().longValue() != GameState.playerData.getUserId())
            return;
        // The fief update always runs, while the troop list is replaced only when troops were
        // supplied. A null troops argument therefore keeps the previous troops.
        GameState.fiefStatus.update(fief);
        if (troops != null)
            GameState.fiefStatus.setTroops(troops.getTroops());
    }

    /** The version of each server resource and patch last reported (checkVersions), by name. */
    public static final java.util.Map<String, Integer> resourceVersions = new java.util.HashMap<String, Integer>();
    /** The fief each map code stands for (getCodeEntries). */
    public static final java.util.Map<Integer, Long> fiefCodes = new java.util.HashMap<Integer, Long>();

    /** Records the reported versions (protocol.ResourceVersion) in resourceVersions. */
    public static void resolveRRefs(List resources) {
        // Keyed by resource name. A name that appears twice keeps the version of its last
        // occurrence, and entries not in this list keep earlier values.
        for (com.branelia.kingdoms.uc.protocol.ResourceVersion r : (List<com.branelia.kingdoms.uc.protocol.ResourceVersion>) resources)
            resourceVersions.put(r.getName(), r.getVersion());
    }

    /** Records the fief of each code entry (protocol.CodeEntry) in fiefCodes. */
    public static void resolveGhRefs(List entries) {
        // Keyed by map code, so a repeated code keeps the fief id of its last entry. The map is
        // never cleared here and only grows across calls.
        for (com.branelia.kingdoms.uc.protocol.CodeEntry e : (List<com.branelia.kingdoms.uc.protocol.CodeEntry>) entries)
            fiefCodes.put(e.getCode(), e.getFiefId());
    }
}
