// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * The one player's state the stand-in keeps in memory. Handlers run one at a time (GameServer
 * holds this object's lock around each), so they read and change it freely.
 */
public final class PlayerState {
    /** Error status of a purchase or cost the player can't afford. */
    public static final int ERR_NOT_ENOUGH = 20;
    /** Currency kinds, numbered as protocol.ResDataType (ItemRecord.type) numbers them. */
    public static final int GOLD = 2;
    public static final int FOOD = 3;
    public static final int WOOD = 4;
    public static final int RMB = 5;
    public static final int CREDIT = 6;
    /** Each currency's name, by kind, as the client shows it. */
    static final String[] CURRENCY_NAMES = {null, null, "金币", "粮食", "木材", "元宝", "贡献"};
    /** The items' names as the tables call them (prop_item.csv; item 4, a rune: skill.csv's 冰符石). */
    static final Map<Integer, String> ITEM_NAMES = Map.of(1, "粮草包", 2, "木材包", 3, "加速令", 4, "冰符石", 10031, "双倍金币", 10032, "双倍粮草");

    static String itemName(int itemId) {
        return ITEM_NAMES.getOrDefault(itemId, "物品" + itemId);
    }

    // --- state: account path ---
    /** The session token the handshake gave out (0: none yet). */
    public long sessionToken;
    /** 0 until registered or logged in by channel. */
    public int userId;
    public String userName;
    public String password;
    public int channel;
    public boolean guest;
    public boolean roleCreated;
    public String nickName;
    public int gender;
    public int countryId;
    public int figureId;
    public int level = 1;
    /** The user id the player's search for nearby lords finds: a guild leader of the world (StateGtoZ). */
    public int searchIndex = 10101;
    /** Account flags and guide progress, as AccountSync saves them. */
    public long flags;
    public long guideFlags;
    public int guideSteps;
    /** The login counts of the month whose reward was claimed. */
    public final Set<Integer> loginRewards = new TreeSet<Integer>();
    public long gold;
    public long food;
    public long wood;
    public long rmb;
    public long credit;
    /** Item id -> count. */
    public final Map<Integer, Integer> items = new TreeMap<Integer, Integer>();
    /** The player's buffs in force (the user data reply carries them). */
    public final java.util.List<com.branelia.kingdoms.uc.protocol.BuffEntry> buffs = new java.util.ArrayList<com.branelia.kingdoms.uc.protocol.BuffEntry>();
    private long lastId;

    /** A new id for anything the server creates (roles, heroes, mails, orders...). */
    public long nextId() {
        return ++this.lastId;
    }

    public long balance(int kind) {
        switch (kind) {
            case GOLD: return this.gold;
            case FOOD: return this.food;
            case WOOD: return this.wood;
            case RMB: return this.rmb;
            case CREDIT: return this.credit;
            default: throw new IllegalArgumentException("currency " + kind);
        }
    }

    /** Adds amount (negative: takes it) of a currency. */
    public void earn(int kind, long amount) {
        switch (kind) {
            case GOLD: this.gold += amount; break;
            case FOOD: this.food += amount; break;
            case WOOD: this.wood += amount; break;
            case RMB: this.rmb += amount; break;
            case CREDIT: this.credit += amount; break;
            default: throw new IllegalArgumentException("currency " + kind);
        }
    }

    /** Takes amount of a currency, or refuses with ERR_NOT_ENOUGH and changes nothing. */
    public void spend(int kind, long amount) throws ServerError {
        if (amount < 0 || balance(kind) < amount) {
            throw new ServerError(ERR_NOT_ENOUGH, CURRENCY_NAMES[kind] + "不足");
        }
        earn(kind, -amount);
    }

    public int itemCount(int itemId) {
        Integer n = this.items.get(itemId);
        return n == null ? 0 : n;
    }

    /** Adds (or with a negative count removes) items; a count of 0 drops the entry. */
    public void addItem(int itemId, int count) {
        int n = itemCount(itemId) + count;
        if (n > 0) {
            this.items.put(itemId, n);
        } else {
            this.items.remove(itemId);
        }
    }

    /** Unit purchases waiting for confirmation: unit id -> units (BattleBuyUnit). */
    public final Map<Long, Integer> unitOrders = new TreeMap<Long, Integer>();
    /** Units bought for battle: battle id -> units. */
    public final Map<Long, Integer> battleUnits = new TreeMap<Long, Integer>();
    /** The battle whose unit the player asked for last (BattleUnit): the purchase that follows is for it. */
    public long unitBattle;
    /** Dungeon progress by dungeon (city) id: {highest stage cleared, stars, clears, resets}. */
    public final Map<Integer, int[]> dungeons = new TreeMap<Integer, int[]>();
    /** Lair reset counts by lair id. */
    public final Map<Integer, Integer> lairResets = new TreeMap<Integer, Integer>();
    /** Fief seats taken in duels: fief id -> seat id. */
    public final Map<Integer, Integer> duelSeats = new TreeMap<Integer, Integer>();

    public int[] dungeon(int dungeonId) {
        int[] d = this.dungeons.get(dungeonId);
        if (d == null) {
            d = new int[4];
            this.dungeons.put(dungeonId, d);
        }
        return d;
    }

    // --- state: messages A-F ---
    /** The map: fiefs, their buildings and troops, cities, countries. */
    final FiefWorld world = new FiefWorld();
    public final java.util.Set<Long> favoriteFiefs = new java.util.LinkedHashSet<Long>();
    /** Item ids put on the quick bar (AddItem). */
    public final java.util.List<Integer> quickItems = new java.util.ArrayList<Integer>();
    public final Map<Long, Integer> cardStates = new TreeMap<Long, Integer>();
    public final java.util.Set<Integer> rewardedChapters = new java.util.HashSet<Integer>();
    /** The day (days since 1970) the daily reward was last claimed. */
    public long dailyRewardDay = -1;
    public final java.util.List<String> complaints = new java.util.ArrayList<String>();
    public final java.util.List<Integer> feedbacks = new java.util.ArrayList<Integer>();
    /** Country id -> the status of the player's application to it. */
    public final Map<Integer, Integer> countryApplications = new TreeMap<Integer, Integer>();
    public final java.util.List<String> friends = new java.util.ArrayList<String>();
    /** Announcements (id, title, content), newest last. */
    public final java.util.List<String[]> announcements = new java.util.ArrayList<String[]>();
    {
        this.announcements.add(new String[] {"1", "公告", "服务器已开启"});
        this.announcements.add(new String[] {"2", "活动", "周末双倍经验"});
    }

    // --- state: messages G-Z ---
    /** Heroes, generals, guilds, mails, notices, missions, orders: see StateGtoZ. */
    final StateGtoZ gz = new StateGtoZ();
}
