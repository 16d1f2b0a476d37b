// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

import static com.branelia.kingdoms.server.MessagesAtoF.info;
import static com.branelia.kingdoms.server.MessagesAtoF.result;

import com.branelia.kingdoms.server.FiefWorld.Fief;
import com.branelia.kingdoms.server.StateGtoZ.Guild;
import com.branelia.kingdoms.uc.BattleStatus;
import com.branelia.kingdoms.uc.protocol.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Handlers of the requests of messages G-Z (types 400-799) and of the account query: heroes and
 * generals, guilds, mails, notices, missions, orders, rankings and searches. What the player can't
 * afford answers ERR_NOT_ENOUGH (PlayerState.spend) and changes nothing; a payment answers unpaid.
 */
final class MessagesGtoZ {
    static final int ERR_NO_SUCH = 40;
    static final int ERR_REFUSED = 41;
    /** Gold a guild donation costs per tier. */
    static final int DONATE_COST = 100;
    private static final byte[] NONE = new byte[0];
    private static final long DAY = 86400000L;

    static void register(Map<Short, Handler> h) {
        // --- heroes and generals ---
        put(h, MessageType.MSG_REQ_GENERAL_MOVE, (s, b) -> {
            GeneralMoveReq req = Handler.decode(b, new GeneralMoveReq());
            general(s, req.getGeneralId()).setOPos(req.getDstOPos()).setIPos(req.getDstIPos());
            return Handler.encode(new ServerResp().setReturnInfo(info(s, "将领已移动")));
        });
        put(h, MessageType.MSG_REQ_GENERAL_OPERATION, (s, b) -> {
            GeneralOperationReq req = Handler.decode(b, new GeneralOperationReq());
            if (req.getOpId() == 3) { // identify a hero (IdentifyTask): its growth shows
                s.gz.identified.add(hero(s, req.getGeneralId()).getId());
                return NONE;
            }
            GeneralProto g = general(s, req.getGeneralId());
            if (req.getOpId() == 1) {
                s.gz.generals.remove(g.getId());
            } else {
                g.setOPos(0).setIPos(0);
            }
            return NONE;
        });
        put(h, MessageType.MSG_REQ_GENERAL_PLACES, (s, b) -> {
            GeneralPlacesReq req = Handler.decode(b, new GeneralPlacesReq());
            GeneralPlacesResp resp = new GeneralPlacesResp();
            for (GeneralProto g : s.gz.generals.values()) {
                if (req.getGeneralId() == 0 || g.getId().equals(req.getGeneralId())) {
                    resp.addPlaces(new GeneralPlace().setGeneralId(g.getId()).setCId(req.getCId()).setPlace(g.getOPos()));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_GENERALS, (s, b) -> {
            List<Integer> ids = Handler.decode(b, new GeneralsReq()).getGeneralIds();
            GeneralsResp resp = new GeneralsResp();
            for (GeneralProto g : s.gz.generals.values()) {
                if (ids.isEmpty() || ids.contains(g.getId())) {
                    resp.addGenerals(g);
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_HERO_ASSIGN, (s, b) -> {
            HeroAssignReq req = Handler.decode(b, new HeroAssignReq());
            hero(s, req.getHeroId()).setFiefId(req.getFiefId());
            return NONE;
        });
        put(h, MessageType.MSG_REQ_HERO_EXPIRY, (s, b) -> {
            HeroExpiryReq req = Handler.decode(b, new HeroExpiryReq());
            s.spend(PlayerState.GOLD, 10L * req.getHeroIds().size());
            for (Long id : req.getHeroIds()) {
                hero(s, id).setExpiryTime(req.getExpiryTime());
            }
            return result(s, "已延长" + req.getHeroIds().size() + "名英雄");
        });
        put(h, MessageType.MSG_REQ_HERO_LIST, (s, b) -> {
            HeroListReq req = Handler.decode(b, new HeroListReq());
            List<HeroProto> all = new ArrayList<HeroProto>();
            for (HeroProto p : s.gz.heroes.values()) {
                if (req.getPuHeroIds().isEmpty() || req.getPuHeroIds().contains(p.getId())) {
                    all.add(p);
                }
            }
            return Handler.encode(new HeroListResp().setHeroes(page(all, req.getStart(), req.getPageSize())));
        });
        put(h, MessageType.MSG_REQ_HERO_MOVE, (s, b) -> {
            HeroMoveReq req = Handler.decode(b, new HeroMoveReq());
            s.world.fief(req.getTargetFiefId());
            hero(s, req.getHeroId()).setFiefId((long) req.getTargetFiefId());
            return result(s, "英雄已调往领地" + req.getTargetFiefId());
        });
        put(h, MessageType.MSG_REQ_HERO_TRAIN, (s, b) -> {
            HeroTrainReq req = Handler.decode(b, new HeroTrainReq());
            s.spend(PlayerState.GOLD, req.getExp() * req.getHeroIds().size());
            for (Long id : req.getHeroIds()) {
                HeroProto p = hero(s, id);
                long exp = p.getExp() + req.getExp();
                p.setExp(exp % 100).setLevel(p.getLevel() + (int) (exp / 100)).setExpiryTime(req.getExpiryTime());
            }
            return result(s, "训练完成");
        });
        put(h, MessageType.MSG_REQ_RECRUIT, (s, b) -> {
            RecruitReq req = Handler.decode(b, new RecruitReq());
            s.spend(PlayerState.GOLD, 10L * req.getItemNum());
            // the units join the fief's troops (position: the fief, item: the unit kind)
            s.world.own(req.getPosition()).addTroops(req.getItemId(), req.getItemNum());
            RecruitResp resp = new RecruitResp().setInfo(info(s, "招募成功").setUser(AccountHandlers.accountInfo(s))) // the gold left
                    .setArmy(new RecruitArmy().setId(s.nextId()).setUnitId(req.getItemId()).setCount(req.getItemNum()));
            return Handler.encode(resp.addUnits(new RecruitUnit().setUnitId(req.getItemId()).setCount(req.getItemNum())));
        });
        put(h, MessageType.MSG_REQ_UPGRADE, (s, b) -> {
            // a hero's filled rune slot (bfId the hero, buildingId the slot) up a level, paid as the
            // client's upgrade_scheme.csv shows: 1 功勋 100 (levels 1-10) or 300 (11-20), 2 元宝 150 (1-10)
            UpgradeReq req = Handler.decode(b, new UpgradeReq());
            HeroProto p = hero(s, req.getBfId());
            long slotId = req.getBuildingId();
            int level = s.gz.slotLevels.getOrDefault(slotId, 1);
            if (stones(s, p.getId()).get(slot(s, p.getId(), slotId)) == 0 || level > (req.getType() == 2 ? 10 : 20)) {
                throw new ServerError(ERR_REFUSED, "符石槽" + slotId + "无法这样提升");
            }
            if (req.getType() == 2) {
                s.spend(PlayerState.RMB, 150);
            } else if (s.gz.merit < (level <= 10 ? 100 : 300)) {
                throw new ServerError(PlayerState.ERR_NOT_ENOUGH, "功勋不足");
            } else {
                s.gz.merit -= level <= 10 ? 100 : 300;
            }
            s.gz.slotLevels.put(slotId, level + 1);
            return Handler.encode(new UpgradeResp().setMessage(info(s, "符石槽升到" + (level + 1) + "级")).setData(heroData(s, p)));
        });
        put(h, MessageType.MSG_REQ_RUNE_INLAY, (s, b) -> {
            // the hero (playerId), its slot (heroId) and the rune, an item the player holds
            RuneInlayReq req = Handler.decode(b, new RuneInlayReq());
            HeroProto p = hero(s, req.getPlayerId());
            int slot = slot(s, p.getId(), req.getHeroId());
            take(s, (int) req.getRuneId().longValue(), 1);
            stones(s, p.getId()).set(slot, req.getRuneId());
            return Handler.encode(new UpgradeResp().setMessage(left(info(s, "镶嵌成功"), s, req.getRuneId())).setData(heroData(s, p)));
        });
        put(h, MessageType.MSG_REQ_STONE_DESTROY, (s, b) -> {
            StoneDestroyReq req = Handler.decode(b, new StoneDestroyReq());
            return stone(s, req.getHeroId(), req.getStoneId(), false);
        });
        put(h, MessageType.MSG_REQ_STONE_DISMANTLE, (s, b) -> {
            StoneDismantleReq req = Handler.decode(b, new StoneDismantleReq());
            s.spend(PlayerState.RMB, DISMANTLE_RMB);
            return stone(s, req.getHeroId(), req.getStoneId(), true);
        });
        put(h, MessageType.MSG_REQ_TROOP_SETUP, (s, b) -> {
            TroopSetupReq req = Handler.decode(b, new TroopSetupReq());
            s.gz.troopHeroes.clear();
            for (GeneralData g : req.getHeroes()) {
                s.gz.troopHeroes.add(g.getId());
            }
            s.gz.troopCounts.clear();
            for (TroopData t : req.getCounts()) {
                s.gz.troopCounts.put(t.getUnitId(), t.getCount());
            }
            return NONE;
        });
        put(h, MessageType.MSG_REQ_ARMY_LIST, (s, b) -> {
            ArmyListResp resp = new ArmyListResp();
            if (Handler.decode(b, new ArmyListReq()).getOwnerId() == s.userId) {
                for (int type = 1; type <= FiefWorld.TROOP_TYPES; type++) {
                    int n = 0;
                    for (Fief f : s.world.fiefs.values()) {
                        n += f.mine ? f.troops(type) : 0;
                    }
                    resp.addTroops(new TroopData().setUnitId(type).setCount(n));
                }
            }
            return Handler.encode(resp);
        });

        // --- items, gifts, orders, purchases ---
        put(h, MessageType.MSG_REQ_GIFT_PACK, (s, b) -> Handler.encode(new GiftPackResp().setPacks(s.gz.gifts)));
        put(h, MessageType.MSG_REQ_GIFT_CLAIM, (s, b) -> {
            long id = Handler.decode(b, new GiftClaimReq()).getGiId();
            for (GiftPackEntry g : s.gz.gifts) {
                if (g.getId() == id) {
                    s.gz.gifts.remove(g);
                    s.addItem(g.getItemId(), g.getCount());
                    return result(s, "领取成功");
                }
            }
            throw new ServerError(ERR_NO_SUCH, "没有这个礼包 " + id);
        });
        put(h, MessageType.MSG_REQ_GIFT_ITEMS, (s, b) -> {
            GiftItemsReq req = Handler.decode(b, new GiftItemsReq());
            List<Integer> ids = new ArrayList<Integer>();
            for (String id : String.valueOf(req.getItemIds()).split(",")) {
                if (!id.trim().matches("\\d+")) {
                    throw new ServerError(ERR_REFUSED, "道具有误 " + id);
                }
                ids.add(Integer.parseInt(id.trim()));
            }
            for (Integer id : ids) {
                if (s.itemCount(id) < Collections.frequency(ids, id)) {
                    throw new ServerError(PlayerState.ERR_NOT_ENOUGH, "道具不足 " + PlayerState.itemName(id));
                }
            }
            for (Integer id : ids) {
                s.addItem(id, -1);
            }
            return result(s, "已赠送给" + req.getUserId());
        });
        put(h, MessageType.MSG_REQ_ITEM_QUERY, (s, b) -> {
            ItemQueryResp resp = new ItemQueryResp();
            for (Integer id : Handler.decode(b, new ItemQueryReq()).getItems()) {
                resp.addItems(new ItemStock().setItemId(id).setCount(s.itemCount(id)));
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_ITEM_REPORT, (s, b) -> {
            for (Integer id : Handler.decode(b, new ItemReportReq()).getItems()) {
                record(s, 2, "物品" + id + ":" + s.itemCount(id));
            }
            return NONE;
        });
        put(h, MessageType.MSG_REQ_USE_ITEM, (s, b) -> {
            UseItemReq req = Handler.decode(b, new UseItemReq());
            int card = req.getItemId() - RECRUIT_CARD;
            List<GeneralData> drawn = new ArrayList<GeneralData>(); // the generals a card brought
            if (card >= 1 && card <= 3) { // a tavern recruit card draws new level-1 heroes: used if held, else paid in gold
                boolean held = s.itemCount(req.getItemId()) >= req.getItemNum();
                if (!held) {
                    s.spend(PlayerState.GOLD, RECRUIT_PRICE[card - 1]);
                }
                for (int i = 0; i < RECRUIT_COUNT[card - 1]; i++) {
                    long id = s.gz.heroes.isEmpty() ? 1 : ((java.util.TreeMap<Long, HeroProto>) s.gz.heroes).lastKey() + 1;
                    s.gz.heroes.put(id, new HeroProto().setId(id).setTypeId(1 + (int) (id % 3)).setLevel(1).setExp(0L).setExpiryTime(0L).setFiefId(1L));
                    drawn.add(heroData(s, s.gz.heroes.get(id)));
                }
                if (!held) {
                    return Handler.encode(new UseItemResp().setInfo(info(s, "招募了" + RECRUIT_COUNT[card - 1] + "名将领").setGenerals(drawn)));
                }
            }
            take(s, req.getItemId(), req.getItemNum());
            int[] buff = BUFF_ITEMS.get(req.getItemId());
            if (buff != null) { // an effect item: the effect in force for its time, a new use starting it over
                s.buffs.removeIf(e -> e.getType() == buff[0]);
                s.buffs.add(new BuffEntry().setType(buff[0]).setId(buff[0]).setCount(0).setEndTime((int) (System.currentTimeMillis() / 1000) + buff[1]));
            }
            int[] pack = RESOURCE_ITEMS.get(req.getItemId());
            if (pack != null) { // a resource pack: its row's resource, its useValue each
                s.earn(pack[0], (long) pack[1] * req.getItemNum());
            }
            // the answer names the stack used with what is left of it (0: used up)
            return Handler.encode(new UseItemResp().setInfo(left(info(s, "使用了" + req.getItemNum() + "个" + PlayerState.itemName(req.getItemId())).setGenerals(drawn),
                    s, req.getItemId())));
        });
        put(h, MessageType.MSG_REQ_ORDER, (s, b) -> {
            OrderReq req = Handler.decode(b, new OrderReq());
            OrderInfo o = req.getOi();
            s.spend(PlayerState.GOLD, (long) o.getPrice() * o.getCount());
            int id = (int) s.nextId();
            s.gz.orders.put(id, o);
            return result(s, "订单" + id + "已下");
        });
        put(h, MessageType.MSG_REQ_ORDER_CANCEL, (s, b) -> {
            OrderInfo o = order(s, Handler.decode(b, new OrderCancelReq()).getOrderId(), true);
            s.earn(PlayerState.GOLD, (long) o.getPrice() * o.getCount());
            return result(s, "订单已取消");
        });
        put(h, MessageType.MSG_REQ_ORDER_LEVEL, (s, b) -> {
            OrderLevelReq req = Handler.decode(b, new OrderLevelReq());
            order(s, req.getOrderId(), false);
            s.gz.orderLevels.put(req.getOrderId(), req.getLevel());
            return NONE;
        });
        put(h, MessageType.MSG_REQ_LAYOUT, (s, b) -> {
            LayoutReq req = Handler.decode(b, new LayoutReq());
            s.gz.layouts.put(req.getOrderId(), req.getLayoutId());
            return result(s, "布局" + req.getLayoutId() + "已应用");
        });
        put(h, MessageType.MSG_REQ_MACHINE_PLAY, (s, b) -> {
            MachinePlayType type = Handler.decode(b, new MachinePlayReq()).getType();
            int n = type == null ? 1 : type.getNumber();
            s.spend(PlayerState.GOLD, n == 1 ? 100 : n == 2 ? 500 : 2000);
            s.addItem(n, 1);
            return result(s, "获得物品" + n);
        });
        put(h, MessageType.MSG_REQ_MULTI_BUY, (s, b) -> {
            s.gz.multiBuy = Handler.decode(b, new MultiBuyReq()).getMultiBuy();
            return result(s, "批量购买:" + s.gz.multiBuy);
        });
        // a purchase paid with money: the stand-in takes no payment, so it answers unpaid
        put(h, MessageType.MSG_REQ_SPECIAL_PURCHASE, (s, b) -> result(s, "未支付"));
        put(h, MessageType.MSG_REQ_REDEEM_CODE, (s, b) -> {
            String code = Handler.decode(b, new RedeemCodeReq()).getCode();
            if (code == null || code.trim().length() < 4 || !s.gz.redeemedCodes.add(code.trim())) {
                throw new ServerError(ERR_REFUSED, "兑换码无效");
            }
            s.addItem(1, 1);
            return result(s, "兑换成功");
        });
        put(h, MessageType.MSG_REQ_SPEED_UP, (s, b) -> {
            SpeedUpReq req = Handler.decode(b, new SpeedUpReq());
            s.spend(PlayerState.RMB, Math.max(1, req.getTimeCost()));
            return result(s, "领地" + req.getFiefId() + "已加速");
        });
        put(h, MessageType.MSG_REQ_PRODUCE, (s, b) -> {
            int type = Handler.decode(b, new ProduceReq()).getProdType();
            s.earn(type == 1 ? PlayerState.FOOD : type == 2 ? PlayerState.WOOD : PlayerState.GOLD, 100);
            return result(s, "生产完成");
        });
        put(h, MessageType.MSG_REQ_TELEPORT, (s, b) -> {
            s.spend(PlayerState.GOLD, 50);
            s.gz.teleport = Handler.decode(b, new TeleportReq()).getDestTeleportPloyId();
            return result(s, "已迁移");
        });

        // --- daily things, officials, retainers, profile ---
        put(h, MessageType.MSG_REQ_SIGN_IN, (s, b) -> {
            if (s.gz.signInDay == today()) {
                throw new ServerError(ERR_REFUSED, "今天已经签到");
            }
            s.gz.signInDay = today();
            s.earn(PlayerState.GOLD, 20);
            return result(s, "签到成功");
        });
        put(h, MessageType.MSG_REQ_SALARY, (s, b) -> {
            if (s.gz.salaryDay == today()) {
                throw new ServerError(ERR_REFUSED, "今天已经领取俸禄");
            }
            s.gz.salaryDay = today();
            s.earn(PlayerState.GOLD, 50L * s.level);
            return result(s, "领取俸禄" + 50 * s.level);
        });
        put(h, MessageType.MSG_REQ_QUEST_REFRESH, (s, b) -> {
            s.spend(PlayerState.GOLD, 100);
            s.gz.questRefreshes++;
            return result(s, "任务已刷新");
        });
        put(h, MessageType.MSG_REQ_MISSION, (s, b) -> {
            MissionReq req = Handler.decode(b, new MissionReq());
            // the full sync carries the player and the home fief with its buildings (prop id: kind * 100 + level)
            FiefWorld.Fief home = s.world.fiefs.get(1L);
            s.gz.seedBattles(s.userId);
            java.util.List<BuildingData> buildings = new java.util.ArrayList<BuildingData>();
            for (FiefWorld.Building bd : home.buildings.values())
                buildings.add(new BuildingData().setId(bd.id).setLevel(bd.level).setPropId(bd.model * 100 + bd.level));
            // the base value is the player's record count: it changes whenever something happened
            return Handler.encode(new MissionResp().setMission(new MissionInfo().setType(req.getType()).setStatus(req.getStatus())
                    .setBase(new MissionValue().setData(s.gz.records.size())))
                    .addSummaries(campaignSummary(s)).setUser(AccountHandlers.accountInfo(s)).setFief(MessagesAtoF.fiefInfo(s, home))
                    .setBuildings(buildings).setTroops(MessagesAtoF.troops(home).getTroops()).setHeroes(heroData(s))
                    // the armies come with the full sync (type 0) only: a partial one would add them again
                    .setArmies(req.getType() == 0 ? new ArrayList<ArmyRecord>(s.gz.armies.values()) : new ArrayList<ArmyRecord>())
                    // a partial sync tells the ended battles (state 4 on) apart: the client settles them
                    .setBattleIds(s.gz.battles.values().stream().filter(d -> req.getType() == 0 || !ended(d))
                            .map(d -> Long.valueOf(d.getBattleId())).collect(java.util.stream.Collectors.toList()))
                    .setEndedBattleIds(s.gz.battles.values().stream().filter(d -> req.getType() != 0 && ended(d))
                            .map(d -> Long.valueOf(d.getBattleId())).collect(java.util.stream.Collectors.toList()))
                    .setGuildId(s.gz.guildId).setItems(bag(s))
                    // the saved troop setup (TROOP_SETUP): its heroes in slot order and its counts
                    .setSetupHeroes(s.gz.troopHeroes.stream().map(id -> heroData(s, s.gz.heroes.get(id))).collect(java.util.stream.Collectors.toList()))
                    .setSetupCounts(s.gz.troopCounts.entrySet().stream().map(e -> new TroopData().setUnitId(e.getKey()).setCount(e.getValue()))
                            .collect(java.util.stream.Collectors.toList())));
        });
        put(h, MessageType.MSG_REQ_TASK_INFO, (s, b) -> {
            int id = Handler.decode(b, new TaskInfoReq()).getTId();
            TaskInfoResp resp = new TaskInfoResp().setStatus(0);
            Guild g = s.gz.guilds.get(s.gz.guildId);
            for (MissionData m : g == null ? Collections.<MissionData>emptyList() : g.missions.values()) {
                for (QuestInfo q : m.getQuests()) {
                    if (q.getId() == id) {
                        resp.setProgress(q.getProgress()).setStatus(q.getStatus());
                    }
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_RETAINER_HIRE, (s, b) -> {
            int bit = Handler.decode(b, new RetainerHireReq()).getRetainerTypeBit();
            s.spend(PlayerState.GOLD, 100);
            s.gz.retainers |= bit;
            return result(s, "雇佣成功");
        });
        put(h, MessageType.MSG_REQ_RETAINER_DISMISS, (s, b) -> {
            int bit = 1 << Handler.decode(b, new RetainerDismissReq()).getRetainerId();
            if ((s.gz.retainers & bit) == 0) {
                throw new ServerError(ERR_NO_SUCH, "尚未雇佣门客");
            }
            s.gz.retainers &= ~bit;
            return result(s, "已解雇");
        });
        put(h, MessageType.MSG_REQ_OFFICIAL_ACTION, (s, b) -> {
            OfficialActionReq req = Handler.decode(b, new OfficialActionReq());
            s.gz.officials.put(req.getOfficialId(), req.getValue());
            return result(s, "设置成功");
        });
        put(h, MessageType.MSG_REQ_OFFICIAL_FLAG, (s, b) -> {
            OfficialFlagReq req = Handler.decode(b, new OfficialFlagReq());
            s.gz.officials.put(req.getOfficialId(), req.getValue() | req.getFlag());
            return result(s, "设置成功");
        });
        put(h, MessageType.MSG_REQ_OFFICIAL_OPERATION, (s, b) -> {
            OfficialOperationReq req = Handler.decode(b, new OfficialOperationReq());
            if (req.getOpId() == 2) {
                s.gz.officials.remove(req.getOfficialId());
            } else {
                s.gz.officials.put(req.getOfficialId(), (int) req.getFiefId().longValue());
            }
            return result(s, "操作成功");
        });
        put(h, MessageType.MSG_REQ_OFFICIALS, (s, b) -> {
            List<Integer> ids = Handler.decode(b, new OfficialsReq()).getCurOfficialIds();
            OfficialsResp resp = new OfficialsResp();
            for (Map.Entry<Integer, Integer> e : s.gz.officials.entrySet()) {
                if (ids.isEmpty() || ids.contains(e.getKey())) {
                    resp.addOfficials(new OfficialProto().setId(e.getKey()).setUserId(s.userId).setValue(e.getValue()));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_KINGDOM_JOIN, (s, b) -> {
            KingdomJoinReq req = Handler.decode(b, new KingdomJoinReq());
            s.world.country(req.getCountryId());
            s.gz.kingdomId = req.getKingdomId();
            s.countryId = req.getCountryId();
            return result(s, "已加入");
        });
        put(h, MessageType.MSG_REQ_PROFILE_UPDATE, (s, b) -> {
            ProfileUpdateReq req = Handler.decode(b, new ProfileUpdateReq());
            s.gz.profile = req.getItems() + "|" + req.getFame();
            return result(s, "资料已更新");
        });
        put(h, MessageType.MSG_REQ_PUSH_SETTING, (s, b) -> {
            s.gz.pushForBigPlayers = Handler.decode(b, new PushSettingReq()).getIsForBigPlayers();
            return NONE;
        });
        put(h, MessageType.MSG_REQ_SERVER_TIME, (s, b) ->
                Handler.encode(new ServerTimeResp().setServerTime((int) (System.currentTimeMillis() / 1000))));
        put(h, MessageType.MSG_REQ_SESSION_CHECK, (s, b) -> {
            long t = Handler.decode(b, new SessionCheckReq()).getTimestamp();
            boolean valid = s.sessionToken != 0 && Math.abs(System.currentTimeMillis() / 1000 - t) < DAY / 1000;
            return Handler.encode(new SessionCheckResp().setValid(valid));
        });
        put(h, MessageType.MSG_REQ_VERSION_CHECK, (s, b) -> {
            VersionCheckResp resp = new VersionCheckResp().addResources(new ResourceVersion().setName("tables").setVersion(1));
            if (!Handler.decode(b, new VersionCheckReq()).getJustNewVersions()) {
                resp.addPatches(new ResourceVersion().setName("base").setVersion(1));
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_ACCOUNT_QUERY, (s, b) -> {
            UserLookupReq req = Handler.decode(b, new UserLookupReq());
            UserLookupResp resp = new UserLookupResp();
            if (s.userId != 0 && s.channel == req.getType() && req.getUser() != null && req.getUser().equals(s.userName)) {
                resp.setAccount(AccountHandlers.accountInfo(s)).addUsers(AccountHandlers.accountInfo(s));
            } else {
                resp.setAccount(new AccountInfo());
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_USER_DATA, (s, b) -> {
            s.buffs.removeIf(e -> e.getEndTime() <= System.currentTimeMillis() / 1000); // an effect whose time is over ends
            return Handler.encode(new UserDataResp().setUserData(new UserInfoData()
                .setGold(s.gold).setFood(s.food).setWood(s.wood).setRmb(s.rmb).setCredit(s.credit).setLevel(s.level).setBuffs(s.buffs)));
        });
        put(h, MessageType.MSG_REQ_USER_QUERY, (s, b) -> {
            UserQueryResp resp = new UserQueryResp();
            for (Integer id : Handler.decode(b, new UserQueryReq()).getIds()) {
                resp.addUsers(user(s, id));
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_PLAYER_SEARCH, (s, b) -> {
            PlayerSearchReq req = Handler.decode(b, new PlayerSearchReq());
            List<UserBrief> found = new ArrayList<UserBrief>();
            for (int id : knownUsers(s)) {
                UserBrief u = user(s, id);
                if (id == req.getUserId() || (req.getKeyword() != null && !req.getKeyword().isEmpty() && u.getName().contains(req.getKeyword()))) {
                    found.add(u);
                }
            }
            return Handler.encode(new PlayerSearchResp().setPlayers(page(found, req.getStart(), req.getPageSize())));
        });

        // --- mails, notices, records, chat, shrine, npcs, tiles ---
        put(h, MessageType.MSG_REQ_MAIL, (s, b) -> {
            MailReq req = Handler.decode(b, new MailReq());
            if (req.getToName() == null || req.getToName().isEmpty()) {
                throw new ServerError(ERR_REFUSED, "请输入收件人");
            }
            s.gz.mails.add(req.getToName() + ":" + req.getNs());
            return result(s, "邮件已发送给" + req.getToName());
        });
        put(h, MessageType.MSG_REQ_NOTICE, (s, b) -> {
            List<NoticeProto> list = new ArrayList<NoticeProto>(s.gz.notices);
            Collections.reverse(list);
            // the guilds that invited the player and wait for an answer (GuildMessage.INVITE)
            for (Guild g : s.gz.guilds.values()) {
                if (g.invited.containsKey(s.userId)) {
                    list.add(0, new NoticeProto().setId((long) g.id).setTitle("家族邀请").setContent(g.name + "家族邀请您加入家族")
                            .setTime((long) g.invited.get(s.userId)).setGuildKind(1)
                            .setGuild(new BriefGuildInfoMessage().setId(g.id).setName(g.name).setLevel(g.level).setCountry(g.countryId).setMemberCount(g.members.size())));
                }
            }
            // the kill orders on the player
            for (Map.Entry<KillOrder, String> e : s.gz.killOrders.entrySet()) {
                if (e.getKey().getTargetId() == s.userId) {
                    list.add(0, new NoticeProto().setId(s.nextId()).setTitle("追杀令").setKillOrder(killOrder(s, e)));
                }
            }
            // with the food in debt (below 0), a tenth of each of the home fief's troops desert (kept among the notices)
            FiefWorld.Fief home = s.world.fiefs.get(1L);
            if (s.food < 0 && home.troopTotal() > 0) {
                TroopLossLog log = new TroopLossLog();
                for (Map.Entry<Integer, Integer> t : new TreeMap<Integer, Integer>(home.troops).entrySet()) {
                    int lost = (t.getValue() + 9) / 10;
                    home.addTroops(t.getKey(), -lost);
                    log.addLosses(new TroopLoss().setTroopId(t.getKey()).setCount(lost));
                }
                NoticeProto n = new NoticeProto().setId(s.nextId()).setTitle("部队逃亡").setTime(System.currentTimeMillis() / 1000)
                        .setTroopLog(new TroopLogInfo().setTime((int) (System.currentTimeMillis() / 1000)).setLog(log));
                s.gz.notices.add(n);
                list.add(0, n);
            }
            // each player who added the player as a friend and waits for its answer (FriendNotice)
            for (int id : s.gz.addedBy) {
                list.add(0, new NoticeProto().setId((long) id).setTitle(user(s, id).getName()).setContent("加你为好友")
                        .setTime(System.currentTimeMillis() / 1000).setUserId(id));
            }
            return Handler.encode(new NoticeResp().setNotices(list));
        });
        put(h, MessageType.MSG_REQ_RECORD_LIST, (s, b) -> {
            List<RecordProto> list = new ArrayList<RecordProto>(s.gz.records);
            Collections.reverse(list);
            return Handler.encode(new RecordListResp().setRecords(list));
        });
        put(h, MessageType.MSG_REQ_CHAT_SEND, (s, b) -> {
            ChatSendReq req = Handler.decode(b, new ChatSendReq());
            if (req.getContent() == null || req.getContent().isEmpty()) {
                throw new ServerError(ERR_REFUSED, "内容不能为空");
            }
            if (req.getChatType() == 2) {
                myGuild(s);
            }
            s.gz.chat.add(new ChatEntry().setUserId(s.userId).setSenderName(s.nickName).setChannel(req.getChatType())
                    .setContentType(req.getMediaType()).setTime((int) (System.currentTimeMillis() / 1000))
                    .setRole(s.gz.guildId != 0 && myGuild(s).leaderId == s.userId ? 1 : 0).setContent(req.getContent())
                    .setTargetId(req.getTargetId()));
            return Handler.encode(new ResultResp().setInfo(info(s, "发送成功")));
        });
        // --- ServerFacade leftovers (800-899) ---
        put(h, MessageType.MSG_REQ_CHAT_LIST, (s, b) -> {
            ChatListReq req = Handler.decode(b, new ChatListReq());
            List<ChatEntry> list = new ArrayList<ChatEntry>();
            for (ChatEntry e : s.gz.chat) {
                if (e.getChannel().equals(req.getChatType()) && e.getTargetId().equals(req.getTargetId()) && e.getTime() > req.getSinceTime()) {
                    list.add(e);
                }
            }
            // the newest pageSize of them, oldest first
            int size = req.getPageSize() <= 0 ? list.size() : Math.min(list.size(), req.getPageSize());
            return Handler.encode(new ChatListResp().setMessages(new ArrayList<ChatEntry>(list.subList(list.size() - size, list.size()))));
        });
        put(h, MessageType.MSG_REQ_HERO_DECOMPOSE, (s, b) -> {
            List<Long> ids = Handler.decode(b, new HeroDecomposeReq()).getHeroIds();
            if (ids.isEmpty()) {
                throw new ServerError(ERR_REFUSED, "没有可分解的将领");
            }
            long gold = 0;
            for (Long id : new java.util.LinkedHashSet<Long>(ids)) {
                gold += HERO_BASE + grown(hero(s, id)) / 2;
            }
            for (Long id : ids) {
                s.gz.heroes.remove(id);
                s.gz.troopHeroes.remove(id);
            }
            return gain(s, gold, "分解" + ids.size() + "名英雄");
        });
        put(h, MessageType.MSG_REQ_HERO_REBIRTH, (s, b) -> {
            HeroProto p = hero(s, Handler.decode(b, new HeroRebirthReq()).getHeroId());
            if (p.getLevel() <= 1) {
                throw new ServerError(ERR_REFUSED, "1级将领不能转生");
            }
            long gold = grown(p) / 2;
            p.setLevel(1).setExp(0L);
            return gain(s, gold, "英雄转生");
        });
        put(h, MessageType.MSG_REQ_HERO_INHERIT, (s, b) -> {
            HeroInheritReq req = Handler.decode(b, new HeroInheritReq());
            HeroProto from = hero(s, req.getFromHeroId());
            HeroProto to = hero(s, req.getToHeroId());
            if (from == to || grown(from) == 0) {
                throw new ServerError(ERR_REFUSED, "没有可传承的将领");
            }
            long exp = grown(to) + grown(from);
            to.setLevel(1 + (int) (exp / 100)).setExp(exp % 100);
            from.setLevel(1).setExp(0L);
            return result(s, "传承成功");
        });
        put(h, MessageType.MSG_REQ_GUILD_INVITE, (s, b) -> {
            GuildInviteReq req = Handler.decode(b, new GuildInviteReq());
            Guild g = myGuild(s);
            if (req.getGuildId() != 0 && req.getGuildId() != g.id) {
                throw new ServerError(ERR_REFUSED, "不是你的家族");
            }
            if (user(s, req.getUserId()).getGuildId() != 0 || !g.invites.add(req.getUserId())) {
                throw new ServerError(ERR_REFUSED, "已加入家族或已被邀请");
            }
            g.invited.put(req.getUserId(), (int) (System.currentTimeMillis() / 1000));
            // the invited player sees it among the guild's invitations (approve / cancel answer it)
            g.version++;
            return NONE;
        });
        put(h, MessageType.MSG_REQ_KILL_ORDER_LIST, (s, b) -> {
            KillOrderListResp resp = new KillOrderListResp();
            for (Map.Entry<KillOrder, String> e : s.gz.killOrders.entrySet()) {
                resp.addOrders(killOrder(s, e));
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_QUEST_FINISH, (s, b) -> {
            int id = Handler.decode(b, new TaskInfoReq()).getTId();
            ArmyRecord a = s.gz.armies.get(id);
            if (a == null) {
                throw new ServerError(ERR_NO_SUCH, "没有这支部队 " + id);
            }
            if (a.getProgress() < a.getTarget()) {
                throw new ServerError(ERR_REFUSED, a.getName() + "尚未完成");
            }
            s.gz.armies.remove(id);
            return gain(s, (long) HERO_BASE * Math.max(1, a.getLevelId() % 100), "任务完成"); // level id: building * 100 + level
        });
        put(h, MessageType.MSG_REQ_SHRINE_INFO, (s, b) -> {
            int id = Handler.decode(b, new ShrineInfoReq()).getShrineId();
            return Handler.encode(new ShrineInfoResp().setShrineInfo(new ShrineData().setId(id).setCountryId(s.countryId)
                    .setMembers(s.gz.shrineId == id ? 1 : 0)));
        });
        put(h, MessageType.MSG_REQ_SHRINE_JOIN, (s, b) -> {
            s.gz.shrineId = Handler.decode(b, new ShrineJoinReq()).getShrineId();
            s.gz.shrineMessages.add(new ShrineMessage().setId(s.nextId()).setUserId(s.userId).setText(s.nickName + "加入了神殿")
                    .setTime(System.currentTimeMillis() / 1000));
            return result(s, "已加入神殿");
        });
        put(h, MessageType.MSG_REQ_SHRINE_MESSAGES, (s, b) -> {
            ShrineMessagesReq req = Handler.decode(b, new ShrineMessagesReq());
            ShrineMessagesResp resp = new ShrineMessagesResp();
            for (ShrineMessage m : s.gz.shrineMessages) {
                if (m.getId() > req.getLastMessageId() && resp.getMessages().size() < req.getNum()) {
                    resp.addMessages(m);
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_NPC_MESSAGE, (s, b) -> {
            NpcMessageReq req = Handler.decode(b, new NpcMessageReq());
            record(s, 3, "npc " + (req.getNpcId() == null ? 0 : req.getNpcId().getId()) + ":" + req.getCode());
            return NONE;
        });
        put(h, MessageType.MSG_REQ_NPC_CHALLENGE, (s, b) -> {
            NpcChallengeReq req = Handler.decode(b, new NpcChallengeReq());
            s.spend(PlayerState.GOLD, req.getTax());
            record(s, 1, "挑战npc " + (req.getNpcId() == null ? 0 : req.getNpcId().getId()) + " 难度" + req.getDiff());
            return Handler.encode(new StatusResp().setStatus(1).setOwner(info(s, "挑战开始")));
        });
        put(h, MessageType.MSG_REQ_NPC_BATTLE, (s, b) -> {
            NpcBattleReq req = Handler.decode(b, new NpcBattleReq());
            HeroProto p = hero(s, req.getHeroId());
            boolean won = p.getLevel() * 10 >= req.getNpcId() % 100;
            int id = s.gz.battles.size() + 1;
            s.gz.battles.put(id, new BattleData().setBattleId(id).setDetailId(id).setAttackerId(s.userId)
                    .setDefenderId(req.getNpcId()).setFiefId(p.getFiefId())
                    .setPlace(new CityInfoData().setId(req.getNpcId()).setName("npc " + req.getNpcId())));
            if (won) {
                p.setExp(p.getExp() + 10);
            }
            record(s, 1, (won ? "战胜" : "败给") + "npc " + req.getNpcId());
            return result(s, won ? "战斗胜利" : "战斗失败");
        });
        put(h, MessageType.MSG_REQ_SUMMON, (s, b) -> {
            SummonReq req = Handler.decode(b, new SummonReq());
            record(s, 4, "召集 " + req.getOcId() + " 于领地" + req.getNpcFiefId());
            return result(s, "召集已发出");
        });
        put(h, MessageType.MSG_REQ_TILE_ACTION, (s, b) -> {
            TileActionReq req = Handler.decode(b, new TileActionReq());
            record(s, 5, "地块" + req.getTileId() + "操作" + req.getContextId());
            return result(s, "操作成功");
        });

        // --- rankings, lists, battles ---
        put(h, MessageType.MSG_REQ_RANK_LIST, (s, b) -> {
            RankListReq req = Handler.decode(b, new RankListReq());
            List<RankProto> all = ranking(s, 1);
            return Handler.encode(new RankListResp().setRankList(new RankList().setItems(page(all, req.getStart(), req.getPageSize())).setTotal(all.size())));
        });
        put(h, MessageType.MSG_REQ_RANK, (s, b) -> Handler.encode(new RankResp().setRanks(ranking(s, Handler.decode(b, new RankReq()).getType()))));
        put(h, MessageType.MSG_REQ_SORTED_LIST, (s, b) -> {
            SortedListReq req = Handler.decode(b, new SortedListReq());
            List<RankProto> all = ranking(s, req.getSortType() == null ? 1 : req.getSortType().getNumber());
            return Handler.encode(new SortedListResp().setSortedList(new SortedList().setItems(page(all, req.getStart(), req.getPageSize())).setTotal(all.size())));
        });
        put(h, MessageType.MSG_REQ_RANKING_INFO, (s, b) -> {
            for (RankProto r : ranking(s, 1)) {
                if (r.getId() == s.userId) {
                    return Handler.encode(new RankingInfoResp().setRank(r.getRank()).setValue(r.getValue()));
                }
            }
            return Handler.encode(new RankingInfoResp().setRank(0).setValue(0L));
        });
        put(h, MessageType.MSG_REQ_HONOR_RANK, (s, b) -> {
            HonorRankReq req = Handler.decode(b, new HonorRankReq());
            List<HonorRankInfo> all = new ArrayList<HonorRankInfo>();
            // the players by level, each with its guild (the client's family)
            for (RankProto r : ranking(s, 1)) {
                all.add(new HonorRankInfo().setRank(r.getRank()).setGuildId(r.getId()).setFamilyId(user(s, r.getId()).getGuildId()).setValue(r.getValue()));
            }
            HonorRankResp resp = new HonorRankResp().setTotal(all.size()).setItems(page(all, req.getStart(), req.getPageSize()));
            for (HonorRankInfo i : all) {
                if (i.getGuildId() == req.getId()) {
                    resp.setInfo(i);
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_RATIO_LIST, (s, b) -> {
            RatioListReq req = Handler.decode(b, new RatioListReq());
            List<RatioProto> all = new ArrayList<RatioProto>();
            for (Integer id : req.getRatioIds()) {
                // an exchange ratio rises with the player's level
                all.add(new RatioProto().setId(id).setValue(MessagesAtoF.EXCHANGE_RATE + id * s.level));
            }
            return Handler.encode(new RatioListResp().setRatios(page(all, req.getStart(), req.getPageSize())));
        });
        put(h, MessageType.MSG_REQ_RULERS, (s, b) -> {
            RulersResp resp = new RulersResp();
            for (Integer id : Handler.decode(b, new RulersReq()).getRulerIds()) {
                Guild g = s.gz.guilds.get(id);
                if (g != null) {
                    resp.addRulers(new RulerProto().setId(id).setUserId(g.leaderId).setName(user(s, g.leaderId).getName()));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_LIST_PAGE, (s, b) -> {
            ListPageReq req = Handler.decode(b, new ListPageReq());
            ListPageResp resp = new ListPageResp().setTotal(s.gz.guilds.size());
            for (Guild g : page(byExp(s), req.getIndex() * 10, 10)) {
                resp.addIds((long) g.id);
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_NEARBY, (s, b) -> {
            NearbyReq req = Handler.decode(b, new NearbyReq());
            int x = req.getLoc() == null ? 0 : req.getLoc().getX();
            int y = req.getLoc() == null ? 0 : req.getLoc().getY();
            List<NearbyEntry> all = new ArrayList<NearbyEntry>();
            for (Fief f : s.world.fiefs.values()) {
                all.add(new NearbyEntry().setId(f.id).setX(f.position % 9).setY(f.position / 9).setNpcId(req.getNpcId()));
            }
            all.sort((p, q) -> Integer.compare(Math.abs(p.getX() - x) + Math.abs(p.getY() - y), Math.abs(q.getX() - x) + Math.abs(q.getY() - y)));
            return Handler.encode(new NearbyResp().setNearbyList(new NearbyList().setItems(page(all, req.getStart(), req.getPageSize())).setTotal(all.size())));
        });
        put(h, MessageType.MSG_REQ_BATTLE_LIST, (s, b) -> {
            List<Long> ids = Handler.decode(b, new BattleListReq()).getIds();
            BattleListResp resp = new BattleListResp();
            for (BattleData d : s.gz.battles.values()) {
                if (ids.isEmpty() || ids.contains((long) d.getBattleId())) {
                    resp.addBattles(d.setAttackValue(side(s, d, true).troopTotal()).setDefendValue(side(s, d, false).troopTotal()));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_BATTLE_RECORDS, (s, b) -> {
            List<Long> ids = Handler.decode(b, new BattleRecordsReq()).getFiefIds();
            BattleRecordsResp resp = new BattleRecordsResp();
            for (BattleData d : s.gz.battles.values()) {
                if (ids.contains(d.getFiefId())) {
                    resp.addRecords(new BattleRecordData().setBattleId(d.getBattleId()).setFiefId(d.getFiefId())
                            .setAttackerId(d.getAttackerId()).setDefenderId(d.getDefenderId()));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_BATTLE_DETAILS, (s, b) -> {
            // each detail carries the player's war report: side 1 attacking, 3 defending, 2 helping;
            // troops at the player's level, those bought for it; and each side's troops (side)
            List<Long> ids = Handler.decode(b, new BattleDetailsReq()).getIds();
            BattleDetailsResp resp = new BattleDetailsResp();
            for (BattleData d : s.gz.battles.values()) {
                if (ids.contains((long) d.getDetailId())) {
                    BattleDetailData detail = new BattleDetailData().setBattleId(d.getBattleId()).setDetailId(d.getDetailId())
                            .setAttackerId(d.getAttackerId()).setDefenderId(d.getDefenderId())
                            .setReport(warReport(s, d));
                    for (Map.Entry<Integer, Integer> e : side(s, d, true).troops.entrySet()) {
                        detail.addAttackTroops(new SoldierCount().setType(e.getKey()).setCount(e.getValue()));
                    }
                    for (Map.Entry<Integer, Integer> e : side(s, d, false).troops.entrySet()) {
                        detail.addDefendTroops(new SoldierCount().setType(e.getKey()).setCount(e.getValue()));
                    }
                    resp.addDetails(detail);
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_BATTLE_UNIT, (s, b) -> {
            BattleData d = s.gz.battles.get(Handler.decode(b, new BattleUnitReq()).getBattleId());
            if (d == null) {
                throw new ServerError(ERR_NO_SUCH, "没有这场战斗");
            }
            s.unitBattle = d.getBattleId();
            return Handler.encode(new CountResp().setCount(battleUnit(s, d)));
        });
        put(h, MessageType.MSG_REQ_FAVORITE_FIEFS, (s, b) -> Handler.encode(new FavoriteFiefsResp().setFiefIds(new ArrayList<Long>(s.favoriteFiefs))));

        // --- guilds ---
        put(h, MessageType.MSG_REQ_GUILD_SEARCH, (s, b) -> {
            GuildSearchReq req = Handler.decode(b, new GuildSearchReq());
            List<GuildBrief> found = new ArrayList<GuildBrief>();
            for (Guild g : s.gz.guilds.values()) {
                boolean match = true;
                for (GuildSearchCondition c : req.getConditions()) {
                    match &= c.getType() != GuildSearchType.GUILD_SEARCH_GUILD.getNumber() || g.countryId == c.getValue();
                }
                if (match) {
                    found.add(brief(g));
                }
            }
            return Handler.encode(new GuildSearchResp().setGuilds(page(found, req.getStart(), req.getPageSize())));
        });
        put(h, MessageType.MSG_REQ_FAMILIES, (s, b) -> {
            FamiliesResp resp = new FamiliesResp();
            for (Integer id : Handler.decode(b, new FamiliesReq()).getIds()) {
                Guild g = s.gz.guilds.get(id);
                if (g != null) {
                    resp.addFamilies(new FamilyData().setId(g.id).setName(g.name).setLevel(g.level).setGuildId(g.id));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_GUILD_DETAIL, (s, b) -> Handler.encode(new GuildDetailResp()
                .setGuild(detail(s, guild(s, Handler.decode(b, new GuildDetailReq()).getGuildId())))));
        put(h, MessageType.MSG_REQ_CITY_LOAD, (s, b) -> {
            // the stand-in's guild cities carry their guild's id
            Guild g = guild(s, Handler.decode(b, new CityLoadReq()).getCityId());
            return Handler.encode(new CityLoadResp().setCity(city(s, g)));
        });
        put(h, MessageType.MSG_REQ_GUILD_QUERY, (s, b) -> {
            int user = Handler.decode(b, new GuildQueryReq()).getCityId();
            GuildQueryResp resp = new GuildQueryResp();
            for (Guild g : s.gz.guilds.values()) {
                if (g.members.contains(user)) {
                    // a guild's buffs: one per level
                    GuildInfoData d = new GuildInfoData().setMemberIds(new ArrayList<Integer>(g.members))
                            .setBaseInfo(new GuildProfileData().setInfo(new AllianceInfo().setId(g.id).setName(g.name).setLevel(g.level)
                                    .setMemberCount(g.members.size()).setLeaderId(g.leaderId).setExp((int) g.exp)
                                    .setCountry(g.countryId).setDesc(g.intro).setOpen(g.setting == 0).setRank(byExp(s).indexOf(g) + 1)));
                    for (int id : g.members) {
                        d.addMembers(user(s, id));
                    }
                    for (int l = 1; l <= g.level; l++) {
                        d.addBuffs(l);
                    }
                    resp.setGuildInfo(d);
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_GUILD_APPLY, (s, b) -> {
            GuildApplyReq req = Handler.decode(b, new GuildApplyReq());
            if (s.gz.guildId != 0) {
                throw new ServerError(ERR_REFUSED, "已加入家族");
            }
            Guild g = guild(s, req.getGuildId());
            if (g.setting != 0 || g.members.size() >= g.count) {
                // a guild that approves its members keeps the application
                g.invites.add(s.userId);
                return Handler.encode(new ApplyResultResp().setSuccess(false).setMessage("已向" + g.name + "发出申请"));
            }
            g.members.add(s.userId);
            s.gz.guildId = g.id;
            // an invitation of the player is answered
            g.invites.remove(s.userId);
            g.invited.remove(s.userId);
            g.log(g.logs, GuildLogEvent.GUILD_LOG_EVENT_JOIN.getNumber(), s.userId, 0, 0, 0);
            notice(s, "加入家族", "你加入了" + g.name);
            return Handler.encode(new ApplyResultResp().setSuccess(true).setMessage("加入" + g.name + "成功"));
        });
        put(h, MessageType.MSG_REQ_GUILD_APPROVE, (s, b) -> {
            GuildApproveReq req = Handler.decode(b, new GuildApproveReq());
            Guild g = guild(s, req.getGuildId());
            if (!g.invites.remove(req.getUserId())) {
                throw new ServerError(ERR_NO_SUCH, "没有这个申请");
            }
            g.invited.remove(req.getUserId());
            if (req.getType() == 1) {
                if (g.members.size() >= g.count) {
                    throw new ServerError(ERR_REFUSED, "家族人数已满");
                }
                g.members.add(req.getUserId());
                if (req.getUserId() == s.userId) {
                    s.gz.guildId = g.id;
                }
                g.log(g.logs, GuildLogEvent.GUILD_LOG_EVENT_JOIN.getNumber(), req.getUserId(), s.userId, 0, 0);
            }
            return Handler.encode(new ServerResp().setReturnInfo(info(s, req.getType() == 1 ? "已批准" : "已拒绝")).setGuildData(city(s, g)));
        });
        put(h, MessageType.MSG_REQ_GUILD_INVITE_CANCEL, (s, b) -> {
            GuildInviteCancelReq req = Handler.decode(b, new GuildInviteCancelReq());
            if (!guild(s, req.getGuildId()).invites.remove(req.getUserId())) {
                throw new ServerError(ERR_NO_SUCH, "没有这个邀请");
            }
            guild(s, req.getGuildId()).invited.remove(req.getUserId());
            guild(s, req.getGuildId()).version++;
            return NONE;
        });
        put(h, MessageType.MSG_REQ_GUILD_QUIT, (s, b) -> {
            Guild g = myGuild(s);
            if (g.id != Handler.decode(b, new GuildQuitReq()).getGuildId() || g.leaderId == s.userId) {
                throw new ServerError(ERR_REFUSED, "不能退出这个家族");
            }
            g.members.remove(s.userId);
            s.gz.guildId = 0;
            g.log(g.logs, GuildLogEvent.GUILD_LOG_EVENT_QUIT.getNumber(), s.userId, 0, 0, 0);
            return NONE;
        });
        put(h, MessageType.MSG_REQ_GUILD_DONATE, (s, b) -> {
            GuildDonateReq req = Handler.decode(b, new GuildDonateReq());
            Guild g = myGuild(s);
            if (req.getGuildId() == 0) {
                // naming no guild (ServerFacade.donate(effect, row)) it goes to an effect: sectionId the
                // effect, missionId its level row (guild_effect_levelup.csv); 100 gold, guild exp
                s.spend(PlayerState.GOLD, DONATE_COST);
                g.exp += DONATE_COST / 10;
                g.effects.computeIfAbsent(req.getSectionId(), k -> new TreeMap<Integer, Integer>()).merge(req.getMissionId(), 1, Integer::sum);
                g.log(g.donateLogs, GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_EFFECT.getNumber(), s.userId, 0, req.getSectionId(), DONATE_COST);
                g.donateLogs.get(0).setSubId(req.getMissionId());
                return Handler.encode(new ServerResp().setReturnInfo(info(s, "捐献成功")).setGuildData(city(s, g)));
            }
            if (req.getGuildId() != g.id) {
                throw new ServerError(ERR_REFUSED, "不是你的家族");
            }
            MissionData m = g.missions.get(req.getSectionId());
            if (m == null || m.getStatus() == 2) {
                throw new ServerError(ERR_NO_SUCH, "没有这个任务");
            }
            int tier = Math.max(1, req.getMissionId());
            // the row's resource (guild_quest_donate.csv: quest 2 木材, the others 粮草), 1000 a tier
            s.spend(m.getId() == 2 ? PlayerState.WOOD : PlayerState.FOOD, 1000L * tier);
            g.exp += DONATE_COST * tier / 10;
            if (g.exp >= 1000L * g.level) {
                g.level++;
                g.log(g.logs, GuildLogEvent.GUILD_LOG_EVENT_LEVELUP.getNumber(), s.userId, 0, 0, g.level);
            }
            boolean done = true;
            for (QuestInfo q : m.getQuests()) {
                q.setProgress(Math.min(q.getTarget(), q.getProgress() + 1)).setStatus(q.getProgress() >= q.getTarget() ? 2 : 1);
                done &= q.getStatus() == 2;
            }
            ServerResp resp = new ServerResp().setMission(m);
            if (done) {
                m.setStatus(2);
                int next = g.missions.size() + 1;
                MissionData n = new MissionData().setId(next).setState(1).setStatus(1)
                        .addQuests(new QuestInfo().setId(next).setProgress(0).setTarget(3).setStatus(1));
                g.missions.put(next, n);
                resp.setNewMission(n);
                g.log(g.logs, GuildLogEvent.GUILD_LOG_EVENT_QUEST_FINISH.getNumber(), s.userId, 0, m.getId(), 0);
            }
            g.log(g.donateLogs, GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_QUEST.getNumber(), s.userId, 0, m.getId(), 1000 * tier);
            g.donateLogs.get(0).setSubId(tier);
            return Handler.encode(resp.setReturnInfo(info(s, "捐献成功").setUser(AccountHandlers.accountInfo(s))).setGuildData(city(s, g)));
        });
        put(h, MessageType.MSG_REQ_VOICE_DONATE, (s, b) -> {
            VoiceDonateReq req = Handler.decode(b, new VoiceDonateReq());
            Guild g = myGuild(s);
            int type = Math.max(1, Math.min(3, req.getDonateType()));
            // the tier's price as the voice page shows it (guild_common_config row 1), in rmb
            s.spend(PlayerState.RMB, VOICE_PRICE[type]);
            g.voiceProgress[type]++;
            g.voiceExpire = System.currentTimeMillis() / 1000 + 7 * DAY / 1000;
            g.log(g.donateLogs, GuildDonateLogEvent.GUILD_DONATE_LOG_EVENT_VOICE.getNumber(), s.userId, 0, type, VOICE_PRICE[type]);
            g.donateLogs.get(0).setSubId(type); // the tier, which the log's amount is read from
            return Handler.encode(new VoiceDonateResp().setResult(info(s, "捐献成功").setUser(AccountHandlers.accountInfo(s))).setProgress(g.voiceProgress[type]).setExpireTime(g.voiceExpire));
        });
        put(h, MessageType.MSG_REQ_GUILD_VOICE, (s, b) -> {
            myGuild(s).voiceOpen = Handler.decode(b, new GuildVoiceReq()).getOpen();
            return NONE;
        });
        put(h, MessageType.MSG_REQ_GUILD_LOGS, (s, b) -> {
            GuildLogsReq req = Handler.decode(b, new GuildLogsReq());
            Guild g = guild(s, req.getGuildId());
            boolean donate = req.getType() == StaticGuildDataType.STATIC_GUILD_DATA_TYPE_DONATE_LOG;
            GuildLogResp resp = new GuildLogResp();
            for (GuildLogData d : donate ? g.donateLogs : g.logs) {
                if ((req.getTime() == 0 || d.getTime() < req.getTime()) && (req.getEvent() == 0 || d.getEvent() == req.getEvent())
                        && resp.getLogs().size() < Math.max(1, req.getPageSize())) {
                    resp.addLogs(d);
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_SHOP_REFRESH, (s, b) -> {
            ShopRefreshReq req = Handler.decode(b, new ShopRefreshReq());
            Guild g = myGuild(s);
            // the buttons (guild_shop_refresh.csv): 1 costs 20 rmb, 2 costs 100 credit; 3 and 4 (opening) are free
            if (req.getRefreshType() == 1) {
                s.spend(PlayerState.RMB, 20);
            } else if (req.getRefreshType() == 2) {
                s.spend(PlayerState.CREDIT, 100);
            }
            // each refresh restocks the goods (guild_shop.csv ids) two apiece; the client words its message
            ShopRefreshResp resp = new ShopRefreshResp().setInfo(new ResultInfo()).setUser(AccountHandlers.userData(s));
            for (int goods : AccountHandlers.GUILD_GOODS.keySet()) {
                g.shop.put(goods, 2);
                resp.addGoods(AccountHandlers.item(0, goods, 2));
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_GUILD_AID, (s, b) -> {
            GuildAidReq req = Handler.decode(b, new GuildAidReq());
            Guild g = myGuild(s);
            // a request costs the unit's guild effect price (guild_effect.csv: 100 credit)
            s.spend(PlayerState.CREDIT, 100);
            g.aid.merge(req.getUnitId(), 100, Integer::sum);
            GuildAidInfo aid = new GuildAidInfo().setGuildId(g.id);
            for (Map.Entry<Integer, Integer> e : g.aid.entrySet()) {
                aid.addContributions(new GuildContribution().setUnitId(e.getKey()).setContribution(e.getValue()));
            }
            UserInfoData user = new UserInfoData().setGold(s.gold).setFood(s.food).setWood(s.wood).setRmb(s.rmb).setCredit(s.credit).setLevel(s.level);
            return Handler.encode(new JoinResp().setContributions(aid.getContributions()).setGuildInfo(aid).setUserData(user));
        });
        put(h, MessageType.MSG_REQ_GUILD_SUPPORT, (s, b) -> {
            Guild g = s.gz.guilds.get(s.gz.guildId);
            return Handler.encode(new GuildSupportResp().setIds(new ArrayList<Integer>(g == null ? Collections.<Integer>emptySet() : g.aid.keySet())));
        });
        put(h, MessageType.MSG_REQ_FAMILY_INFO_SAVE, (s, b) -> {
            FamilyInfoSaveReq req = Handler.decode(b, new FamilyInfoSaveReq());
            Guild g = myGuild(s);
            if (g.id != req.getGuildId()) {
                throw new ServerError(ERR_REFUSED, "不是你的家族");
            }
            g.name = req.getName() == null || req.getName().isEmpty() ? g.name : req.getName();
            g.intro = req.getIntro() == null ? g.intro : req.getIntro();
            g.version++;
            return Handler.encode(new SaveResp().setMessage(info(s, "修改成功")).setData(detail(s, g)));
        });
        put(h, MessageType.MSG_REQ_GUILD_SETTINGS, (s, b) -> {
            GuildSettingsReq req = Handler.decode(b, new GuildSettingsReq());
            Guild g = myGuild(s);
            if (g.id != req.getGuildId()) {
                throw new ServerError(ERR_REFUSED, "不是你的家族");
            }
            g.setting = req.getSetting();
            g.count = Math.max(g.members.size(), req.getCount());
            g.visible = req.getVisible();
            g.version++;
            return Handler.encode(new GuildSettingsResp().setMessage(info(s, "设置成功")).setGuild(detail(s, g)));
        });
    }

    private static void put(Map<Short, Handler> h, MessageType type, Handler handler) {
        h.put((short) type.getNumber(), handler);
    }

    /** The tavern's recruit cards (items 10011-10013): their gold price and the heroes each draws. */
    static final int RECRUIT_CARD = 10010;
    static final int[] VOICE_PRICE = {0, 1000, 50, 50};
    static final int[] RECRUIT_PRICE = {0, 100, 900}, RECRUIT_COUNT = {1, 1, 10};
    /** The effect items (prop_item.csv 增益): their effect (buff_style.csv type) and its seconds (the row's useValue). */
    static final Map<Integer, int[]> BUFF_ITEMS = Map.of(10031, new int[] {5, 86400}, 10032, new int[] {6, 86400});
    /** The resource packs (prop_item.csv 资源): the resource each gives (粮草包 food, 木材包 wood) and how much (the row's useValue). */
    static final Map<Integer, int[]> RESOURCE_ITEMS = Map.of(1, new int[] {PlayerState.FOOD, 1000}, 2, new int[] {PlayerState.WOOD, 1000});

    /** Gold a decomposed hero gives back besides half of what its growth cost (training: 1 gold an exp). */
    static final int HERO_BASE = 50;

    /** The experience a hero gained above level 1 (100 a level). */
    private static long grown(HeroProto p) {
        return (p.getLevel() - 1) * 100L + p.getExp();
    }

    /** The items the player holds, one stack an item (MissionResp.items: the client's bag). */
    private static List<HeroRecord> bag(PlayerState s) {
        List<HeroRecord> bag = new ArrayList<HeroRecord>();
        for (Map.Entry<Integer, Integer> e : s.items.entrySet())
            bag.add(new HeroRecord().setItemId(e.getKey()).setCount(e.getValue()));
        return bag;
    }

    /** Earns gold; the result names it (a gold item record) and counts it (what the client's result tip shows). */
    private static byte[] gain(PlayerState s, long gold, String message) {
        s.earn(PlayerState.GOLD, gold);
        return Handler.encode(new ResultResp().setInfo(info(s, message + "，获得金币" + gold).setCount((int) gold)
                .addItems(new ItemRecord().setType(ResDataType.RES_DATA_TYPE_GOLD.getNumber()).setCount((int) gold))));
    }

    private static long today() {
        return System.currentTimeMillis() / DAY;
    }

    /** The part of list a page (start, size) takes; size 0: the rest. */
    static <T> List<T> page(List<T> list, int start, int size) {
        int from = Math.min(Math.max(0, start), list.size());
        int to = size <= 0 ? list.size() : Math.min(list.size(), from + size);
        return new ArrayList<T>(list.subList(from, to));
    }

    private static HeroProto hero(PlayerState s, long id) throws ServerError {
        HeroProto p = s.gz.heroes.get(id);
        if (p == null) {
            throw new ServerError(ERR_NO_SUCH, "没有这个将领 " + id);
        }
        return p;
    }

    static List<GeneralData> heroData(PlayerState s) {
        List<GeneralData> list = new ArrayList<GeneralData>();
        for (HeroProto p : s.gz.heroes.values())
            list.add(heroData(s, p));
        return list;
    }

    /** A hero as the client sees it: the prop is the kind, each blue (quality 3), 1 star; 关羽 (kind 1) a 名将 (type 3), the others 良将 (2). */
    static GeneralData heroData(PlayerState s, HeroProto p) {
        List<StoneData> stones = new ArrayList<StoneData>();
        List<Long> runes = stones(s, p.getId());
        for (int i = 0; i < runes.size(); i++)
            stones.add(new StoneData().setId((int) (p.getId() * 10 + i + 1)).setTypeId(1).setLevel(runes.get(i) == 0 ? 0 : s.gz.slotLevels.getOrDefault(p.getId() * 10 + i + 1, 1))
                    .setSkillId((int) runes.get(i).longValue()).setWeight(SLOT_WEIGHT[i]));
        return new GeneralData().setId(p.getId()).setOwnerId((long) s.userId).setFiefId((int) p.getFiefId().longValue()).setPropId(p.getTypeId())
                    .setQuality(3).setLevel(p.getLevel()).setExp((int) p.getExp().longValue()).setGrade(1).setStamina(100)
                    .setActive(p.getExpiryTime() <= System.currentTimeMillis()) // a hero in training is busy until its time
                    .setType(p.getTypeId() == 1 ? 3 : 2).setAppraised(s.gz.appraised.contains(p.getId())).setIdentified(s.gz.identified.contains(p.getId())).setStones(stones)
                .setStateName(p.getExpiryTime() <= System.currentTimeMillis() ? "空闲" : "训练中").setSpecialty(SPECIALTY[p.getTypeId() % 3])
                .addSkillIds(p.getTypeId() % 2 == 1 ? 1 : 3); // odd kinds know skill 1, even ones skill 3
    }

    /** Each hero's rune slots (id: hero id * 10 + 1, 2) and the weight each bears; its specialty by kind. */
    static final int[] SLOT_WEIGHT = {20, 10};
    /** What taking a rune out whole costs (the client asks 10 元宝). */
    static final int DISMANTLE_RMB = 10;
    static final String[] SPECIALTY = {"智谋", "武勇", "统率"};

    private static GeneralProto general(PlayerState s, int id) throws ServerError {
        GeneralProto g = s.gz.generals.get(id);
        if (g == null) {
            throw new ServerError(ERR_NO_SUCH, "没有这个将领 " + id);
        }
        return g;
    }

    /** The rune in each slot of the hero (0: empty). */
    private static List<Long> stones(PlayerState s, long heroId) {
        return s.gz.heroStones.computeIfAbsent(heroId, k -> new ArrayList<Long>(java.util.Arrays.asList(0L, 0L)));
    }

    /** The index of the hero's slot of that id. */
    private static int slot(PlayerState s, long heroId, long slotId) throws ServerError {
        int i = (int) (slotId - heroId * 10 - 1);
        if (i < 0 || i >= stones(s, heroId).size()) {
            throw new ServerError(ERR_NO_SUCH, "没有这个符石槽 " + slotId);
        }
        return i;
    }

    /** Takes the rune out of a hero's slot: dismantled, it goes back to the items; destroyed, it is gone. */
    private static byte[] stone(PlayerState s, long heroId, long stoneId, boolean back) throws ServerError {
        HeroProto p = hero(s, heroId);
        int i = slot(s, heroId, stoneId);
        long rune = stones(s, heroId).set(i, 0L);
        if (rune == 0) {
            throw new ServerError(ERR_REFUSED, "符石槽" + stoneId + "是空的");
        }
        if (back) {
            s.addItem((int) rune, 1);
        }
        return Handler.encode(new StoneResp().setResult(left(info(s, back ? "拆卸成功" : "销毁成功"), s, rune)).setHeroInfo(heroData(s, p)));
    }

    /** The result names the item's stack (a rune, an item used) with what is left of it in the bag (0: none). */
    private static ResultInfo left(ResultInfo info, PlayerState s, long rune) {
        return info.addHeroes(new HeroRecord().setItemId((int) rune).setCount(s.itemCount((int) rune)));
    }

    private static void take(PlayerState s, int itemId, int n) throws ServerError {
        if (n <= 0 || s.itemCount(itemId) < n) {
            throw new ServerError(PlayerState.ERR_NOT_ENOUGH, "道具不足 " + PlayerState.itemName(itemId));
        }
        s.addItem(itemId, -n);
    }

    private static OrderInfo order(PlayerState s, int id, boolean remove) throws ServerError {
        OrderInfo o = remove ? s.gz.orders.remove(id) : s.gz.orders.get(id);
        if (o == null) {
            throw new ServerError(ERR_NO_SUCH, "没有这个订单 " + id);
        }
        return o;
    }

    private static void record(PlayerState s, int type, String text) {
        s.gz.records.add(new RecordProto().setId(s.nextId()).setType(type).setText(text).setTime(System.currentTimeMillis() / 1000));
    }

    private static void notice(PlayerState s, String title, String content) {
        s.gz.notices.add(new NoticeProto().setId(s.nextId()).setTitle(title).setContent(content).setTime(System.currentTimeMillis() / 1000));
    }

    private static Guild guild(PlayerState s, int id) throws ServerError {
        Guild g = s.gz.guilds.get(id == 0 ? s.gz.guildId : id);
        if (g == null) {
            throw new ServerError(ERR_NO_SUCH, "没有这个家族 " + id);
        }
        return g;
    }

    private static Guild myGuild(PlayerState s) throws ServerError {
        if (s.gz.guildId == 0) {
            throw new ServerError(ERR_REFUSED, "尚未加入家族");
        }
        return guild(s, s.gz.guildId);
    }

    private static List<Guild> byExp(PlayerState s) {
        List<Guild> list = new ArrayList<Guild>(s.gz.guilds.values());
        list.sort((a, c) -> Long.compare(c.exp, a.exp));
        return list;
    }

    private static GuildBrief brief(Guild g) {
        return new GuildBrief().setId(g.id).setName(g.name).setLevel(g.level).setLeaderId(g.leaderId)
                .setMembers(g.members.size()).setCountryId(g.countryId);
    }

    /**
     * The guild's profile: its quest types (guild_quest_type.csv: 1 and 2) and its missions as the
     * quest records of the guild (id and quest: the mission's id, guild_quest.csv).
     */
    private static GuildProfileData profile(PlayerState s, Guild g) {
        AllianceInfo a = new AllianceInfo().setId(g.id).setName(g.name).setLevel(g.level).setMemberCount(g.members.size())
                .setLeaderId(g.leaderId).setExp((int) g.exp).setCountry(g.countryId).setDesc(g.intro).setOpen(g.setting == 0)
                .setRank(byExp(s).indexOf(g) + 1).addQuestTypes(1).addQuestTypes(2);
        for (MissionData m : g.missions.values()) {
            if (m.getStatus() == 2) {
                continue; // finished
            }
            a.addMembers(new MissionData().setId(m.getId()).setState(m.getStatus()).setQuestId(m.getId()).setRole(0)
                    .setQuests(m.getQuests()));
        }
        return new GuildProfileData().setInfo(a);
    }

    /** The players asking to join (an application not answered yet). */
    private static List<TitleRewardItem> titles(Guild g) {
        List<TitleRewardItem> list = new ArrayList<TitleRewardItem>();
        for (int id : g.invites) {
            if (g.invited.containsKey(id)) {
                continue;
            }
            list.add(new TitleRewardItem().setData(new TitleRewardData().setTitle(new TitleData().setId(id)
                    .setAmount((int) (System.currentTimeMillis() / 1000)).setName("玩家" + id))));
        }
        return list;
    }

    /** The players the guild invited, not answered yet: id, when (s). */
    private static List<ResourceRewardItem> invitations(Guild g) {
        List<ResourceRewardItem> list = new ArrayList<ResourceRewardItem>();
        for (Map.Entry<Integer, Integer> e : g.invited.entrySet()) {
            list.add(new ResourceRewardItem().setData(new ResourceRewardData().setResource(new ResourceData().setId(e.getKey()).setAmount(e.getValue()))));
        }
        return list;
    }

    /**
     * A requirement set of the guild (donating, summoning, effects): none unlocked yet; an effect
     * donated to counts its donations by level row (the record's level is the effect).
     */
    private static GuildProfileData requirements(Guild g) {
        AllianceInfo a = new AllianceInfo().setId(g.id).setName(g.name).setLevel(g.level);
        for (Map.Entry<Integer, Map<Integer, Integer>> e : g.effects.entrySet()) {
            ItemRequirementData r = new ItemRequirementData().setId(0).setLevel(e.getKey());
            for (Map.Entry<Integer, Integer> row : e.getValue().entrySet()) {
                r.addRequirements(new RequirementEntry().setId(row.getKey()).setCount(row.getValue()));
            }
            a.addItemRequirements(r);
        }
        return new GuildProfileData().setInfo(a);
    }

    /** The guild as its city load gives it (and the approve and donate replies). */
    private static GuildCityData city(PlayerState s, Guild g) {
        return new GuildCityData().setId(g.id).setVersion(g.version)
                .setLeaderId(g.leaderId).setIcon("guild" + g.id).setDetail(detail(s, g))
                .setProfile(profile(s, g)).setRequirements(units(g)).setSummonInfo(requirements(g)).setLevelInfo(requirements(g))
                .setGuildInfo(requirements(g)).setTitles(titles(g)).setInvitations(invitations(g))
                .setElderIds(new ArrayList<Integer>(g.elders));
    }

    /**
     * The requirement set with the guild's units the guild's aid lists: those of guild_unit.csv
     * that have a guild effect (1 and 2; the unit's level in the record is the guild's).
     */
    private static GuildProfileData units(Guild g) {
        GuildProfileData d = requirements(g);
        for (int unit = 1; unit <= 2; unit++) {
            d.getInfo().addItemRequirements(new ItemRequirementData().setId(unit).setLevel(g.level));
        }
        return d;
    }

    private static GuildDetailData detail(PlayerState s, Guild g) {
        GuildDetailData d = new GuildDetailData().setGuild(brief(g)).setIntro(g.intro).setRank(byExp(s).indexOf(g) + 1)
                .setExp(g.exp).setSetting(g.setting);
        for (int id : g.members) {
            d.addMembers(user(s, id));
        }
        return d;
    }

    private static boolean ended(BattleData d) {
        return d.getState() != null && d.getState() >= BattleStatus.ENDED;
    }

    private static KillOrderEntry killOrder(PlayerState s, Map.Entry<KillOrder, String> e) {
        return new KillOrderEntry().setOrder(e.getKey()).setPublisher(user(s, e.getKey().getPublisherId()))
                .setTarget(user(s, e.getKey().getTargetId())).setMessage(e.getValue());
    }

    static String userName(PlayerState s, int id) {
        return user(s, id).getName();
    }

    /** The player, or another player of the world as its id tells (guild leaders are 10101...). */
    private static UserBrief user(PlayerState s, int id) {
        if (id == s.userId && id != 0) {
            return new UserBrief().setId(id).setName(s.nickName).setLevel(s.level).setCountryId(s.countryId).setGuildId(s.gz.guildId);
        }
        int guildId = 0, country = 1 + id % 3;
        for (Guild g : s.gz.guilds.values()) {
            // a guild's members are of its country
            guildId = g.members.contains(id) ? g.id : guildId;
            country = g.members.contains(id) ? g.countryId : country;
        }
        return new UserBrief().setId(id).setName("玩家" + id).setLevel(1 + id % 10).setCountryId(country).setGuildId(guildId);
    }

    private static List<Integer> knownUsers(PlayerState s) {
        List<Integer> ids = new ArrayList<Integer>();
        for (Guild g : s.gz.guilds.values()) {
            ids.addAll(g.members);
        }
        if (s.userId != 0 && !ids.contains(s.userId)) {
            ids.add(s.userId);
        }
        return ids;
    }

    /** Players ranked by level (type 1) or by gold (else), best first. */
    private static List<RankProto> ranking(PlayerState s, int type) {
        List<UserBrief> users = new ArrayList<UserBrief>();
        for (int id : knownUsers(s)) {
            users.add(user(s, id));
        }
        users.sort((a, c) -> Long.compare(value(s, c, type), value(s, a, type)));
        List<RankProto> list = new ArrayList<RankProto>();
        for (UserBrief u : users) {
            list.add(new RankProto().setRank(list.size() + 1).setId(u.getId()).setName(u.getName()).setValue(value(s, u, type)));
        }
        return list;
    }

    private static long value(PlayerState s, UserBrief u, int type) {
        return type == 1 ? u.getLevel() : u.getId() == s.userId ? s.gold : 1000L * u.getLevel();
    }

    /**
     * The campaign summary (id 5101) each sync carries: its state is the player's level, and the
     * boss of campaign 11xx1 can be attacked from level xx on (11021 from level 2, 11061 from 6).
     */
    static SummaryData campaignSummary(PlayerState s) {
        SummaryData d = new SummaryData().setId(5101).setVip(false).setState(s.level);
        for (int campaign : new int[] { 11021, 11061 })
            d.addRequired(new ItemKeyInfo().setId(campaign).setType((campaign - 11001) / 10));
        return d;
    }

    /** The troop of the player's side in a battle: a troop kind (dungeon.csv), 1 attacking, 2 defending. */
    static int battleUnit(PlayerState s, BattleData d) {
        return d.getAttackerId() == s.userId ? 1 : 2;
    }

    /**
     * The fief whose troops (by kind) a side brings: the defender holds the garrison of the fief fought over, the attacker
     * brings the player's home fief's troops when it is the player, else as many of each kind as the garrison.
     */
    static FiefWorld.Fief side(PlayerState s, BattleData d, boolean attack) throws ServerError {
        return s.world.fief(attack && d.getAttackerId() == s.userId ? 1 : d.getFiefId());
    }

    static WarReport warReport(PlayerState s, BattleData d) {
        // a battle of the player's where the player is neither side is one its troops joined: the attack's
        // (one of another guild's, its attacker leading a guild not the player's, it only watches: 0)
        Guild g = s.gz.guilds.get(d.getAttackerId() - 10100);
        int side = d.getAttackerId() == s.userId ? 1 : d.getDefenderId() == s.userId ? 3
                : g != null && g.leaderId == d.getAttackerId() && g.id != s.gz.guildId ? 0 : 2;
        return new WarReport().setId(d.getBattleId()).setBattleId(d.getBattleId()).setTitle("#" + d.getTileId())
                .setLevel(s.level).setJoinCount(1).setSide(side).setRole(0).setTroopSummary("")
                .setContributions(contributions(s)).setSupports(supports(s)).setTroops(troops(s, d));
    }

    /** The aid the player's guild gave to each unit (WarContribution). */
    private static List<WarContribution> contributions(PlayerState s) {
        List<WarContribution> list = new ArrayList<WarContribution>();
        Guild g = s.gz.guilds.get(s.gz.guildId);
        for (Map.Entry<Integer, Integer> e : g == null ? Collections.<Integer, Integer>emptyMap().entrySet() : g.aid.entrySet()) {
            list.add(new WarContribution().setUnitId(e.getKey()).setContribution(e.getValue()));
        }
        return list;
    }

    /** The supports given: the aid of the player's guild to each unit, as its contributions count it. */
    private static List<SupportRecord> supports(PlayerState s) {
        List<SupportRecord> list = new ArrayList<SupportRecord>();
        for (WarContribution c : contributions(s)) {
            list.add(new SupportRecord().setItemId(c.getUnitId()).setCount(c.getContribution()));
        }
        return list;
    }

    /** The troops bought for the battle: the player's unit (BattleUnit) at positions 1 to the count bought. */
    private static List<WarTroop> troops(PlayerState s, BattleData d) {
        List<WarTroop> list = new ArrayList<WarTroop>();
        int unit = battleUnit(s, d);
        for (int p = 1; p <= s.battleUnits.getOrDefault((long) d.getBattleId(), 0); p++) {
            list.add(new WarTroop().setId(unit).setPosition(p));
        }
        return list;
    }
}
