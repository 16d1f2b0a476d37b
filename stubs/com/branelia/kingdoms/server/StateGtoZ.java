// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

import com.branelia.kingdoms.uc.protocol.ArmyRecord;
import com.branelia.kingdoms.uc.protocol.BattleData;
import com.branelia.kingdoms.uc.protocol.ChatEntry;
import com.branelia.kingdoms.uc.protocol.GeneralProto;
import com.branelia.kingdoms.uc.protocol.GiftPackEntry;
import com.branelia.kingdoms.uc.protocol.GuildLogData;
import com.branelia.kingdoms.uc.protocol.HeroProto;
import com.branelia.kingdoms.uc.protocol.KillOrder;
import com.branelia.kingdoms.uc.protocol.MissionData;
import com.branelia.kingdoms.uc.protocol.NoticeProto;
import com.branelia.kingdoms.uc.protocol.OrderInfo;
import com.branelia.kingdoms.uc.protocol.QuestInfo;
import com.branelia.kingdoms.uc.protocol.RecordProto;
import com.branelia.kingdoms.uc.protocol.ShrineMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The player's state the requests of messages G-Z act on (PlayerState.gz): heroes and generals,
 * guilds (the player's and the others of the world), mails, notices, records, missions, orders.
 */
final class StateGtoZ {
    static final class Guild {
        final int id;
        String name;
        int level = 1;
        long exp;
        int leaderId;
        String intro = "";
        int rank;
        int setting;
        /** Raised by every change of the guild (CityLoad answers it, the client compares it). */
        int version = 1;
        final int countryId;
        int count = 30;
        boolean visible = true;
        boolean voiceOpen;
        final int[] voiceProgress = new int[4];
        long voiceExpire;
        final Set<Integer> members = new LinkedHashSet<Integer>();
        final Set<Integer> invites = new HashSet<Integer>();
        /** Those of invites the guild invited (the rest applied) -> when (s). */
        final Map<Integer, Integer> invited = new TreeMap<Integer, Integer>();
        final Set<Integer> elders = new HashSet<Integer>();
        /** Newest first: the guild log (GuildLogEvent) and the donate log (GuildDonateLogEvent). */
        final List<GuildLogData> logs = new ArrayList<GuildLogData>();
        final List<GuildLogData> donateLogs = new ArrayList<GuildLogData>();
        /** The shop's goods (guild_shop.csv id) -> stock left. */
        final Map<Integer, Integer> shop = new TreeMap<Integer, Integer>();
        /** Unit id -> contribution spent on aid. */
        final Map<Integer, Integer> aid = new TreeMap<Integer, Integer>();
        /** Effect id -> its level row -> donations to it. */
        final Map<Integer, Map<Integer, Integer>> effects = new TreeMap<Integer, Map<Integer, Integer>>();
        /** Mission id -> the mission's state (quests with progress). */
        final Map<Integer, MissionData> missions = new TreeMap<Integer, MissionData>();

        Guild(int id, String name, int leaderId) {
            this.id = id;
            this.name = name;
            this.leaderId = leaderId;
            this.countryId = 1 + (id - 1) % 3;
            this.members.add(leaderId);
            for (int m = 1; m <= 2; m++) {
                this.missions.put(m, new MissionData().setId(m).setState(1).setStatus(1)
                        .addQuests(new QuestInfo().setId(m).setProgress(0).setTarget(3).setStatus(1)));
            }
        }

        void log(List<GuildLogData> to, int event, int userId, int targetId, int itemId, int count) {
            this.version++;
            to.add(0, new GuildLogData().setEvent(event).setUserId(userId).setTargetId(targetId)
                    .setItemId(itemId).setCount(count).setTime(System.currentTimeMillis() / 1000));
        }
    }

    final Map<Long, HeroProto> heroes = new TreeMap<Long, HeroProto>();
    final Map<Integer, GeneralProto> generals = new TreeMap<Integer, GeneralProto>();
    /** Heroes appraised (they can pass their growth on) and identified (their growth shows). */
    final Set<Long> appraised = new HashSet<Long>(java.util.Arrays.asList(1L, 2L)), identified = new HashSet<Long>();
    final Map<Long, List<Long>> heroStones = new TreeMap<Long, List<Long>>();
    /** Rune slot levels above 1 (by slot id), and the merit (功勋) a slot upgrade of scheme 1 costs. */
    final Map<Long, Integer> slotLevels = new TreeMap<Long, Integer>();
    long merit;
    final Map<Integer, Integer> officials = new TreeMap<Integer, Integer>();
    final Map<Integer, OrderInfo> orders = new TreeMap<Integer, OrderInfo>();
    final Map<Integer, Integer> orderLevels = new TreeMap<Integer, Integer>();
    final Map<Integer, Guild> guilds = new TreeMap<Integer, Guild>();
    final Map<Integer, BattleData> battles = new TreeMap<Integer, BattleData>();
    final Map<Long, Integer> layouts = new TreeMap<Long, Integer>();
    /** The player's guild id (0: none). */
    int guildId;
    final List<NoticeProto> notices = new ArrayList<NoticeProto>();
    /** The players who added the player as a friend and wait for its answer (a friend notice each). */
    final Set<Integer> addedBy = new LinkedHashSet<Integer>(java.util.Collections.singleton(10103));
    final List<RecordProto> records = new ArrayList<RecordProto>();
    final List<ShrineMessage> shrineMessages = new ArrayList<ShrineMessage>();
    int shrineId;
    final Set<String> redeemedCodes = new HashSet<String>();
    final List<GiftPackEntry> gifts = new ArrayList<GiftPackEntry>();
    /** Mails sent: recipient and the mail's number. */
    final List<String> mails = new ArrayList<String>();
    /** Chat messages sent, oldest first (ChatList answers them by channel and target). */
    final List<ChatEntry> chat = new ArrayList<ChatEntry>();
    /** Kill orders in force: each with its notice text. */
    final Map<KillOrder, String> killOrders = new java.util.LinkedHashMap<KillOrder, String>();
    /** The player's armies (quests) by id: one with its progress at the target, finishable. */
    final Map<Integer, ArmyRecord> armies = new TreeMap<Integer, ArmyRecord>();
    /** The saved troop setup: hero ids in slot order, troop type -> count. */
    final List<Long> troopHeroes = new ArrayList<Long>();
    final Map<Integer, Integer> troopCounts = new TreeMap<Integer, Integer>();
    String profile;
    int teleport;
    int multiBuy;
    long signInDay = -1;
    long salaryDay = -1;
    int questRefreshes;
    int retainers;
    int kingdomId;
    int flag;
    boolean pushForBigPlayers;

    /**
     * The player's battles, as it has armies (nothing in the client creates them), seeded once its
     * id is known (the first sync): it attacks NPC 2 over fief 5, player 10102 besieges its home
     * fief, and guild 1's leader attacks NPC 1; each in its state for a day.
     */
    void seedBattles(int me) {
        int end = (int) (System.currentTimeMillis() / 1000) + 86400;
        int[][] sides = { {me, 2, 1201, 5, 2}, {10102, me, 1202, 1, 3}, {10101, 1, 1203, 5, 2} };
        if (me == 0 || !this.battles.isEmpty()) {
            return;
        }
        for (int i = 1; i <= sides.length; i++) {
            int[] d = sides[i - 1];
            this.battles.put(i, new BattleData().setBattleId(i).setDetailId(i).setAttackerId(d[0]).setDefenderId(d[1])
                    .setTileId(d[2]).setFiefId((long) d[3]).setType(1).setState(d[4]).setStateTime(end));
        }
    }

    StateGtoZ() {
        for (int i = 1; i <= 3; i++) {
            this.generals.put(i, new GeneralProto().setId(i).setName("将领" + i).setOPos(i).setIPos(0));
            // the leaders are players of the world (ids from 10000 up: below are the NPCs)
            this.guilds.put(i, new Guild(i, "家族" + i, 10100 + i));
        }
        this.gifts.add(new GiftPackEntry().setId(1L).setItemId(1).setCount(1));
        this.killOrders.put(new KillOrder().setTargetId(10102).setPublisherId(10101), "悬赏追杀");
        // level ids are building_level rows (building * 100 + level): the barracks' and the stable's
        this.armies.put(1, new ArmyRecord().setId(1).setLevelId(101).setProgress(3).setTarget(3).setValid(true)
                .setName("兵营守军").setTypeName("步兵").setDesc("守卫主城").setIcon("building_1"));
        this.armies.put(2, new ArmyRecord().setId(2).setLevelId(501).setProgress(0).setTarget(3).setValid(true)
                .setName("马厩骑军").setTypeName("骑兵").setDesc("巡视领地").setIcon("building_5"));
        // three heroes in the home fief: 关羽 at the rebirth level (60), 张飞 and 赵云 lower
        int[] levels = {60, 10, 5};
        for (long h = 1; h <= 3; h++) {
            this.heroes.put(h, new HeroProto().setId(h).setTypeId((int) h).setLevel(levels[(int) h - 1]).setExp(h * 20).setExpiryTime(0L).setFiefId(1L));
        }
    }
}
