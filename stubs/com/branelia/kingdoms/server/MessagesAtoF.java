// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

import com.branelia.kingdoms.server.FiefWorld.Building;
import com.branelia.kingdoms.server.FiefWorld.Country;
import com.branelia.kingdoms.server.FiefWorld.Fief;
import com.branelia.kingdoms.uc.protocol.AddItemReq;
import com.branelia.kingdoms.uc.protocol.AddItemResp;
import com.branelia.kingdoms.uc.protocol.GeneralData;
import com.branelia.kingdoms.uc.protocol.Announcement;
import com.branelia.kingdoms.uc.protocol.AnnouncementResp;
import com.branelia.kingdoms.uc.protocol.AppointReq;
import com.branelia.kingdoms.uc.protocol.AttackFiefReq;
import com.branelia.kingdoms.uc.protocol.BindReq;
import com.branelia.kingdoms.uc.protocol.BuildReq;
import com.branelia.kingdoms.uc.protocol.BuildingData;
import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.CardStateReq;
import com.branelia.kingdoms.uc.protocol.ChapterData;
import com.branelia.kingdoms.uc.protocol.ChapterResp;
import com.branelia.kingdoms.uc.protocol.CityInfoData;
import com.branelia.kingdoms.uc.protocol.CityInfoResp;
import com.branelia.kingdoms.uc.protocol.CityItemsReq;
import com.branelia.kingdoms.uc.protocol.CodeEntry;
import com.branelia.kingdoms.uc.protocol.CodesReq;
import com.branelia.kingdoms.uc.protocol.CodesResp;
import com.branelia.kingdoms.uc.protocol.ComplaintReq;
import com.branelia.kingdoms.uc.protocol.DispatchTroopsReq;
import com.branelia.kingdoms.uc.protocol.ExchangeReq;
import com.branelia.kingdoms.uc.protocol.FiefGroupsReq;
import com.branelia.kingdoms.uc.protocol.FiefIdsReq;
import com.branelia.kingdoms.uc.protocol.FiefInfo;
import com.branelia.kingdoms.uc.protocol.FiefItemsReq;
import com.branelia.kingdoms.uc.protocol.FiefListReq;
import com.branelia.kingdoms.uc.protocol.FiefOverviewData;
import com.branelia.kingdoms.uc.protocol.FiefOverviewResp;
import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.FiefStateResp;
import com.branelia.kingdoms.uc.protocol.FiefTroops;
import com.branelia.kingdoms.uc.protocol.FiefTroopsResp;
import com.branelia.kingdoms.uc.protocol.FiefsAtReq;
import com.branelia.kingdoms.uc.protocol.FiefsResp;
import com.branelia.kingdoms.uc.protocol.FriendListReq;
import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.ItemAmount;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ModelPairResp;
import com.branelia.kingdoms.uc.protocol.ResultInfo;
import com.branelia.kingdoms.uc.protocol.ResultResp;
import com.branelia.kingdoms.uc.protocol.SoldierCount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handlers of the requests of messages A-F (types 100-399): fiefs, buildings, troops, cities,
 * countries and a few player records. Costs are taken with PlayerState.spend, so what the player
 * can't afford answers ERR_NOT_ENOUGH and changes nothing.
 */
final class MessagesAtoF {
    static final int ERR_NO_SUCH = 30;
    static final int ERR_NOT_YOURS = 31;
    static final int ERR_REFUSED = 32;
    /** Gold and wood a building level costs (level n: n times this). */
    static final int LEVEL_COST = 100;
    /** The rmb a grave's revive costs a level (grave_revive.csv: 10 at level 1). */
    static final int REVIVE_COST = 10;
    static final int EXCHANGE_RATE = 100;
    private static final byte[] NONE = new byte[0];

    static void register(Map<Short, Handler> h) {
        put(h, MessageType.MSG_REQ_ADD_ITEM, (s, b) -> {
            AddItemResp resp = new AddItemResp();
            for (Integer id : Handler.decode(b, new AddItemReq()).getIds()) {
                if (s.itemCount(id) > 0 && !s.quickItems.contains(id)) {
                    s.quickItems.add(id);
                } else {
                    resp.addFailedIds(id);
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_ANNOUNCEMENT, (s, b) -> {
            AnnouncementResp resp = new AnnouncementResp();
            for (int i = s.announcements.size() - 1; i >= 0; i--) {
                String[] a = s.announcements.get(i);
                resp.addAnnouncements(new Announcement().setId(Integer.parseInt(a[0])).setTitle(a[1]).setContent(a[2]));
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_APPOINT, (s, b) -> {
            AppointReq req = Handler.decode(b, new AppointReq());
            Fief f = s.world.own(req.getFiefId());
            f.official = req.getOfficialId();
            return result(s, "领地" + f.id + "任命了官员" + f.official);
        });
        put(h, MessageType.MSG_REQ_ATTACK_FIEF, (s, b) -> {
            AttackFiefReq req = Handler.decode(b, new AttackFiefReq());
            return attack(s, req.getCurBfId(), req.getFiefId(), req.getSoldiers());
        });
        put(h, MessageType.MSG_REQ_DISPATCH_TROOPS, (s, b) -> {
            DispatchTroopsReq req = Handler.decode(b, new DispatchTroopsReq());
            Fief to = s.world.fief(req.getTargetId());
            if (!to.mine) {
                return attack(s, req.getCurBfId(), to.id, req.getSoldiers());
            }
            Fief from = takeSoldiers(s, req.getCurBfId(), req.getSoldiers());
            for (SoldierCount c : req.getSoldiers()) {
                to.addTroops(c.getType(), c.getCount());
            }
            return result(s, "部队已从领地" + from.id + "调往领地" + to.id);
        });
        put(h, MessageType.MSG_REQ_AUTO_MODE, (s, b) -> {
            FiefReq req = Handler.decode(b, new FiefReq());
            Fief f = s.world.own(req.getFiefId());
            f.auto = req.getId() != 0;
            return result(s, "领地" + f.id + (f.auto ? "自动管理" : "手动管理"));
        });
        put(h, MessageType.MSG_REQ_BIND, (s, b) -> {
            BindReq req = Handler.decode(b, new BindReq());
            s.channel = req.getCId();
            s.userName = req.getName();
            s.guest = false;
            return result(s, "已绑定" + req.getName());
        });
        put(h, MessageType.MSG_REQ_BUILD, (s, b) -> {
            BuildReq req = Handler.decode(b, new BuildReq());
            Fief f = s.world.own(req.getFiefId());
            pay(s, LEVEL_COST, LEVEL_COST);
            Building bd = s.world.build(f, req.getModel());
            return result(s, "领地" + f.id + "建成建筑" + bd.id);
        });
        put(h, MessageType.MSG_REQ_BUILDING_ACTION, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            if (req.getType() == 3) {
                return revive(s, req.getBuildingId());
            }
            Building bd = s.world.building(req.getBfId(), req.getBuildingId());
            if (req.getType() == 1) {
                upgrade(s, bd);
            } else {
                bd.order = 0;
            }
            return result(s, "建筑" + bd.id + "升到" + bd.level + "级");
        });
        put(h, MessageType.MSG_REQ_BUILDING_LEVEL, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            Building bd = upgrade(s, s.world.building(req.getBfId(), req.getBuildingId()));
            return Handler.encode(new ModelPairResp().setDetail(new BuildingData().setId(bd.id).setLevel(bd.level).setPropId(bd.model))
                    .setInfo(info(s, "建筑" + bd.id + "升到" + bd.level + "级")));
        });
        put(h, MessageType.MSG_REQ_BUILDING_LEVEL_SET, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            if (req.getType() < 1) {
                throw new ServerError(ERR_REFUSED, "等级有误 " + req.getType());
            }
            s.world.building(0, req.getBuildingId()).level = req.getType();
            return NONE;
        });
        put(h, MessageType.MSG_REQ_BUILDING_DEMOLISH, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            Building bd = s.world.building(req.getBfId(), req.getBuildingId());
            s.world.own(req.getBfId()).buildings.remove(bd.id);
            s.earn(PlayerState.WOOD, LEVEL_COST * bd.level / 2);
            return result(s, "建筑" + bd.id + "已拆除");
        });
        put(h, MessageType.MSG_REQ_BUILDING_LEVEL_CHECK, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            Fief f = s.world.own(req.getBfId());
            return result(s, f.topBuildingLevel() >= req.getType() ? "已达到" : "未达到");
        });
        put(h, MessageType.MSG_REQ_BUILDING_LEVEL_CLAIM, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            Fief f = s.world.own(req.getBfId());
            int level = req.getType();
            if (level < 1 || f.topBuildingLevel() < level || !f.claimedLevels.add(level)) {
                throw new ServerError(ERR_REFUSED, "等级" + level + "未达到或奖励已领取");
            }
            s.earn(PlayerState.GOLD, 50 * level);
            return result(s, "已领取等级" + level + "奖励");
        });
        put(h, MessageType.MSG_REQ_BUILDING_ORDER, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            Building bd = s.world.building(0, (int) req.getBfId().longValue());
            s.spend(PlayerState.FOOD, LEVEL_COST);
            bd.order = req.getType();
            return result(s, "建筑" + bd.id + "顺序" + bd.order);
        });
        put(h, MessageType.MSG_REQ_BUILDING_REPAIR, (s, b) -> {
            BuildingReq req = Handler.decode(b, new BuildingReq());
            Building bd = s.world.building(req.getBfId(), req.getBuildingId());
            if (!bd.damaged) {
                throw new ServerError(ERR_REFUSED, "建筑" + bd.id + "没有损坏");
            }
            s.spend(PlayerState.GOLD, LEVEL_COST / 5 * bd.level);
            bd.damaged = false;
            return result(s, "建筑" + bd.id + "已修复");
        });
        put(h, MessageType.MSG_REQ_CARD_STATE, (s, b) -> {
            CardStateReq req = Handler.decode(b, new CardStateReq());
            for (Long id : req.getCardKids()) {
                s.cardStates.put(id, req.getState());
            }
            return result(s, "已设置" + req.getCardKids().size() + "张卡片：" + req.getState());
        });
        put(h, MessageType.MSG_REQ_CHAPTER, (s, b) -> {
            int id = Handler.decode(b, new IdReq()).getId();
            return Handler.encode(new ChapterResp().setChapter(chapter(s, id)));
        });
        put(h, MessageType.MSG_REQ_CHAPTER_REWARD, (s, b) -> {
            int id = Handler.decode(b, new IdReq()).getId();
            if (chapter(s, id).getStars() == 0 || !s.rewardedChapters.add(id)) {
                throw new ServerError(ERR_REFUSED, "章节" + id + "未完成或奖励已领取");
            }
            s.earn(PlayerState.GOLD, 100 * id);
            return result(s, "已领取章节" + id + "奖励");
        });
        put(h, MessageType.MSG_REQ_CITY_FIEFS, (s, b) -> {
            int city = Handler.decode(b, new IdReq()).getId();
            FiefsResp resp = new FiefsResp();
            for (Fief f : s.world.fiefs.values()) {
                if (f.cityId == city) {
                    resp.addFiefs(fiefInfo(s, f));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_CITY_INFO, (s, b) -> {
            int city = Handler.decode(b, new IdReq()).getId();
            if (city < 1 || city > FiefWorld.CITIES) {
                throw new ServerError(ERR_NO_SUCH, "没有城池 " + city);
            }
            // the player owns the city when holding all its fiefs; its level is its fiefs' top level
            int own = 0;
            int level = 0;
            for (Fief f : s.world.fiefs.values()) {
                if (f.cityId == city) {
                    own += f.mine ? 1 : 0;
                    level = Math.max(level, f.level);
                }
            }
            return Handler.encode(new CityInfoResp().setCity(new CityInfoData().setId(city).setName("城" + city).setLevel(level)
                    .setOwnerId(own == FiefWorld.FIEFS_PER_CITY ? s.userId : 0).setFief(false)));
        });
        put(h, MessageType.MSG_REQ_CITY_ITEMS, (s, b) -> {
            CityItemsReq req = Handler.decode(b, new CityItemsReq());
            int city = (int) req.getCityId().longValue();
            takeItems(s, req.getItems());
            Map<Integer, Integer> store = s.world.cityItems.computeIfAbsent(city, k -> new java.util.TreeMap<Integer, Integer>());
            for (ItemAmount a : req.getItems()) {
                store.merge(a.getItemId(), a.getCount(), Integer::sum);
            }
            return result(s, "已向城池" + city + "上交" + req.getItems().size() + "件道具");
        });
        put(h, MessageType.MSG_REQ_CODES, (s, b) -> {
            List<Integer> codes = Handler.decode(b, new CodesReq()).getCodes();
            CodesResp resp = new CodesResp();
            for (Fief f : s.world.fiefs.values()) {
                if (f.code != 0 && codes.contains(f.code)) {
                    resp.addEntries(new CodeEntry().setCode(f.code).setFiefId(f.id));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_COMPLAINT, (s, b) -> {
            ComplaintReq req = Handler.decode(b, new ComplaintReq());
            s.complaints.add(req.getType() + "/" + req.getReasonId() + ": " + req.getReasonDesc());
            return result(s, "已收到投诉" + s.complaints.size());
        });
        put(h, MessageType.MSG_REQ_COUNTRY_APPLY, (s, b) -> {
            IdReq req = Handler.decode(b, new IdReq());
            s.countryApplications.put(s.world.country(req.getId()).id, req.getValue());
            return result(s, "已申请加入国家" + req.getId() + "：" + req.getValue());
        });
        put(h, MessageType.MSG_REQ_COUNTRY_INFO, (s, b) -> {
            Country c = s.world.country(Handler.decode(b, new IdReq()).getId());
            int fiefs = 0;
            for (Fief f : s.world.fiefs.values()) {
                fiefs += f.countryId == c.id ? 1 : 0;
            }
            return result(s, "国家" + c.id + "：状态" + c.status + "，领地" + fiefs + "个，席位" + c.slots);
        });
        put(h, MessageType.MSG_REQ_COUNTRY_JOIN, (s, b) -> {
            s.countryId = s.world.country(Handler.decode(b, new IdReq()).getId()).id;
            return NONE;
        });
        put(h, MessageType.MSG_REQ_COUNTRY_SLOT, (s, b) -> {
            IdReq req = Handler.decode(b, new IdReq());
            s.world.country(req.getId()).slots.put(req.getIndex(), req.getValue());
            return result(s, "国家" + req.getId() + "席位" + req.getIndex() + "：" + req.getValue());
        });
        put(h, MessageType.MSG_REQ_COUNTRY_STATUS, (s, b) -> {
            IdReq req = Handler.decode(b, new IdReq());
            s.world.country(req.getId()).status = req.getValue();
            return NONE;
        });
        put(h, MessageType.MSG_REQ_DAILY_REWARD, (s, b) -> {
            long today = System.currentTimeMillis() / 86400000L;
            if (s.dailyRewardDay == today) {
                throw new ServerError(ERR_REFUSED, "今日奖励已领取");
            }
            s.dailyRewardDay = today;
            s.earn(PlayerState.GOLD, 100);
            s.earn(PlayerState.FOOD, 500);
            // the player as the reward left them (CityView.onNewDay applies the result's user)
            return Handler.encode(new ResultResp().setInfo(info(s, "领取每日奖励：金币100，粮食500").setUser(AccountHandlers.accountInfo(s))));
        });
        put(h, MessageType.MSG_REQ_EXCHANGE, (s, b) -> {
            ExchangeReq req = Handler.decode(b, new ExchangeReq());
            int kind = req.getType();
            if (req.getValue() <= 0 || kind < PlayerState.GOLD || kind > PlayerState.WOOD) {
                throw new ServerError(ERR_REFUSED, "无法兑换 " + kind + " x " + req.getValue());
            }
            s.spend(PlayerState.RMB, req.getValue());
            s.earn(kind, (long) req.getValue() * EXCHANGE_RATE);
            return result(s, "已兑换" + req.getValue() + "元宝");
        });
        put(h, MessageType.MSG_REQ_FAVORITE_FIEF_REMOVE, (s, b) -> {
            s.favoriteFiefs.remove(Handler.decode(b, new FiefReq()).getFiefId());
            return NONE;
        });
        put(h, MessageType.MSG_REQ_FEEDBACK, (s, b) -> {
            s.feedbacks.add(Handler.decode(b, new IdReq()).getId());
            return NONE;
        });
        put(h, MessageType.MSG_REQ_FIEF_ABANDON, (s, b) -> {
            Fief f = s.world.own(Handler.decode(b, new FiefReq()).getFiefId());
            if (s.world.ownCount() == 1) {
                throw new ServerError(ERR_REFUSED, "最后一块领地不能放弃");
            }
            f.mine = false;
            f.lordId = 0;
            return NONE;
        });
        put(h, MessageType.MSG_REQ_FIEF_ACTION, (s, b) -> {
            FiefReq req = Handler.decode(b, new FiefReq());
            Fief f = s.world.own(req.getFiefId());
            int type = req.getId();
            if (type < 1 || type > FiefWorld.TROOP_TYPES) {
                throw new ServerError(ERR_NO_SUCH, "没有兵种 " + type);
            }
            if (req.getType() == 1) {
                s.spend(PlayerState.FOOD, 100);
                f.addTroops(type, 10);
            } else {
                f.troops.remove(type);
            }
            return result(s, "领地" + f.id + "兵种" + type + "：" + f.troops(type));
        });
        put(h, MessageType.MSG_REQ_FIEF_CHECK, (s, b) -> {
            Fief f = s.world.fief(Handler.decode(b, new FiefReq()).getFiefId());
            return result(s, "领地" + f.id + (f.mine ? "（你的）" : "（领主" + f.lordId + "）") + "，等级" + f.level + "，兵力" + f.troopTotal());
        });
        put(h, MessageType.MSG_REQ_FIEF_CODE, (s, b) -> {
            FiefReq req = Handler.decode(b, new FiefReq());
            Fief f = s.world.own(req.getFiefId());
            f.code = req.getId();
            return result(s, "领地" + f.id + "代码" + f.code);
        });
        put(h, MessageType.MSG_REQ_FIEF_COLLECT, (s, b) -> {
            Fief f = s.world.own(Handler.decode(b, new FiefReq()).getFiefId());
            long now = System.currentTimeMillis();
            // production per minute is the fief's level (food, wood) and a fifth of it (gold), up to 8 hours
            long minutes = Math.min(480, (now - f.collectedAt) / 60000L);
            f.collectedAt = now;
            s.earn(PlayerState.FOOD, minutes * f.level);
            s.earn(PlayerState.WOOD, minutes * f.level);
            s.earn(PlayerState.GOLD, minutes * f.level / 5);
            return result(s, "已收取领地" + f.id + "的" + minutes + "分钟产出");
        });
        put(h, MessageType.MSG_REQ_FIEF_DEFENSE, (s, b) -> {
            FiefReq req = Handler.decode(b, new FiefReq());
            Fief f = s.world.own(req.getFiefId());
            f.defense = req.getId();
            return result(s, "领地" + f.id + "防御" + f.defense);
        });
        put(h, MessageType.MSG_REQ_FIEF_EVENT, (s, b) -> {
            FiefReq req = Handler.decode(b, new FiefReq());
            Fief f = s.world.own(req.getFiefId());
            if (req.getId() == 1) {
                s.earn(PlayerState.FOOD, 100 * f.level);
            } else if (req.getId() == 2) {
                for (Building bd : f.buildings.values()) {
                    bd.damaged = true;
                }
            } else {
                throw new ServerError(ERR_NO_SUCH, "没有事件 " + req.getId());
            }
            return result(s, "领地" + f.id + "发生事件" + req.getId());
        });
        put(h, MessageType.MSG_REQ_FIEF_GROUPS, (s, b) -> {
            FiefGroupsReq req = Handler.decode(b, new FiefGroupsReq());
            Fief f = s.world.own(req.getFiefId());
            f.groups = new ArrayList<Integer>(req.getGroups());
            return result(s, "领地" + f.id + "编组" + f.groups);
        });
        put(h, MessageType.MSG_REQ_FIEF_ITEMS, (s, b) -> {
            FiefItemsReq req = Handler.decode(b, new FiefItemsReq());
            Fief f = s.world.own(req.getFiefId());
            takeItems(s, req.getItems());
            f.itemsUsed += req.getItems().size();
            return result(s, "已对领地" + f.id + "使用" + req.getItems().size() + "件道具");
        });
        put(h, MessageType.MSG_REQ_FIEF_KIDS, (s, b) -> {
            FiefIdsReq req = Handler.decode(b, new FiefIdsReq());
            return result(s, "你拥有其中" + owned(s, req.getIds()) + "/" + req.getIds().size() + "和" + owned(s, req.getOthers())
                    + "/" + req.getOthers().size() + "块领地");
        });
        put(h, MessageType.MSG_REQ_FIEF_SYNC, (s, b) -> {
            FiefIdsReq req = Handler.decode(b, new FiefIdsReq());
            return result(s, "需同步领地" + (s.world.ownCount() - owned(s, req.getIds())) + "块");
        });
        put(h, MessageType.MSG_REQ_FIEF_LIST, (s, b) -> {
            FiefListReq req = Handler.decode(b, new FiefListReq());
            // type 1: the player's fiefs, 2: the others', any other: all
            List<Fief> all = new ArrayList<Fief>();
            for (Fief f : s.world.fiefs.values()) {
                if (req.getType() != 1 && req.getType() != 2 || f.mine == (req.getType() == 1)) {
                    all.add(f);
                }
            }
            int count = req.getCount() > 0 ? req.getCount() : all.size();
            FiefsResp resp = new FiefsResp();
            for (int i = Math.max(0, req.getStart()); i < all.size() && i < req.getStart() + count; i++) {
                resp.addFiefs(fiefInfo(s, all.get(i)));
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_FIEF_OVERVIEW, (s, b) -> {
            Fief f = s.world.fief(Handler.decode(b, new FiefReq()).getFiefId());
            return Handler.encode(new FiefOverviewResp().setOverview(new FiefOverviewData().setFiefId(f.id).setLevel(f.level)
                    .setBuildings(f.buildings.size()).setTroops(f.troopTotal()).setFoodRate(60 * f.level)
                    .setWoodRate(60 * f.level).setGoldRate(12 * f.level)));
        });
        put(h, MessageType.MSG_REQ_FIEF_STATE, (s, b) -> {
            Fief f = s.world.fief(Handler.decode(b, new FiefReq()).getFiefId());
            return Handler.encode(new FiefStateResp().setFief(fiefInfo(s, f)).setTroops(troops(f)));
        });
        put(h, MessageType.MSG_REQ_FIEF_STATUS, (s, b) -> {
            Fief f = s.world.fief(Handler.decode(b, new FiefReq()).getFiefId());
            return result(s, "领地" + f.id + (f.auto ? "自动管理" : "手动管理") + "，防御" + f.defense + "，国家" + f.countryId);
        });
        put(h, MessageType.MSG_REQ_FIEF_TRANSFER, (s, b) -> {
            FiefReq req = Handler.decode(b, new FiefReq());
            Fief f = s.world.own(req.getFiefId());
            f.countryId = s.world.country(req.getId()).id;
            return result(s, "领地" + f.id + "已归属国家" + f.countryId);
        });
        put(h, MessageType.MSG_REQ_FIEF_TROOPS, (s, b) ->
                Handler.encode(new FiefTroopsResp().setTroops(troops(s.world.fief(Handler.decode(b, new FiefReq()).getFiefId())))));
        put(h, MessageType.MSG_REQ_FIEFS_AT, (s, b) -> {
            List<Integer> at = Handler.decode(b, new FiefsAtReq()).getPositions();
            FiefsResp resp = new FiefsResp();
            for (Fief f : s.world.fiefs.values()) {
                if (at.contains(f.position)) {
                    resp.addFiefs(fiefInfo(s, f));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_FIEFS_BY_ID, (s, b) -> {
            FiefsResp resp = new FiefsResp();
            for (Long id : Handler.decode(b, new FiefIdsReq()).getIds()) {
                if (s.world.fiefs.containsKey(id)) {
                    resp.addFiefs(fiefInfo(s, s.world.fiefs.get(id)));
                }
            }
            return Handler.encode(resp);
        });
        put(h, MessageType.MSG_REQ_FLAG, (s, b) -> {
            int flag = Handler.decode(b, new IdReq()).getId();
            if (flag < 0 || flag > 63) {
                throw new ServerError(ERR_REFUSED, "标记有误 " + flag);
            }
            s.flags |= 1L << flag;
            return result(s, "已设置标记" + flag);
        });
        put(h, MessageType.MSG_REQ_FRIEND_LIST, (s, b) -> {
            FriendListReq req = Handler.decode(b, new FriendListReq());
            if (req.getOpt() == 1 && s.gz.addedBy.remove((int) (long) req.getBfId())) {
                // AddFriend (the friend notice's 加为好友): the player named by bfId becomes a friend
                s.friends.add(MessagesGtoZ.userName(s, (int) (long) req.getBfId()));
            }
            // friends after the last one the client has; firstLetterOfTid > 0 keeps names starting with that letter
            List<String> page = new ArrayList<String>();
            for (int i = Math.max(0, req.getLastFfId()); i < s.friends.size() && page.size() < 20; i++) {
                String name = s.friends.get(i);
                if (req.getFirstLetterOfTid() <= 0 || name.charAt(0) == req.getFirstLetterOfTid()) {
                    page.add(name);
                }
            }
            return result(s, "好友：" + page);
        });
    }

    private static void put(Map<Short, Handler> h, MessageType type, Handler handler) {
        h.put((short) type.getNumber(), handler);
    }

    static ResultInfo info(PlayerState s, String message) {
        return new ResultInfo().setMsg(message);
    }

    /** A ResultResp body: the action's message. */
    static byte[] result(PlayerState s, String message) {
        return Handler.encode(new ResultResp().setInfo(info(s, message)));
    }

    /** Takes gold and wood together, or neither. */
    private static void pay(PlayerState s, long gold, long wood) throws ServerError {
        if (s.balance(PlayerState.WOOD) < wood) {
            throw new ServerError(PlayerState.ERR_NOT_ENOUGH, "木材不足");
        }
        s.spend(PlayerState.GOLD, gold);
        s.spend(PlayerState.WOOD, wood);
    }

    private static Building upgrade(PlayerState s, Building bd) throws ServerError {
        pay(s, (long) LEVEL_COST * bd.level, (long) LEVEL_COST * bd.level);
        bd.level++;
        return bd;
    }

    /** Takes all the listed items from the bag, or none when one is short. */
    private static void takeItems(PlayerState s, List<ItemAmount> items) throws ServerError {
        for (ItemAmount a : items) {
            if (a.getCount() <= 0 || s.itemCount(a.getItemId()) < a.getCount()) {
                throw new ServerError(PlayerState.ERR_NOT_ENOUGH, "道具不足 " + PlayerState.itemName(a.getItemId()));
            }
        }
        for (ItemAmount a : items) {
            s.addItem(a.getItemId(), -a.getCount());
        }
    }

    /** Takes the soldiers from one of the player's fiefs, or none when one type is short. */
    private static Fief takeSoldiers(PlayerState s, long fiefId, List<SoldierCount> soldiers) throws ServerError {
        Fief from = s.world.own(fiefId);
        for (SoldierCount c : soldiers) {
            if (c.getCount() <= 0 || from.troops(c.getType()) < c.getCount()) {
                throw new ServerError(PlayerState.ERR_NOT_ENOUGH, "兵种" + c.getType() + "士兵不足");
            }
        }
        for (SoldierCount c : soldiers) {
            from.addTroops(c.getType(), -c.getCount());
        }
        return from;
    }

    /**
     * The soldiers fight the fief's garrison one for one: more soldiers than defenders take the
     * fief with the survivors; otherwise they are lost and the garrison loses as many.
     */
    private static byte[] attack(PlayerState s, long fromId, long targetId, List<SoldierCount> soldiers) throws ServerError {
        Fief to = s.world.fief(targetId);
        if (to.mine) {
            throw new ServerError(ERR_REFUSED, "领地" + targetId + "已是你的");
        }
        takeSoldiers(s, fromId, soldiers);
        int strength = 0;
        for (SoldierCount c : soldiers) {
            strength += c.getCount();
        }
        int defense = to.troopTotal();
        if (strength <= defense) {
            int loss = strength;
            for (Integer type : new ArrayList<Integer>(to.troops.keySet())) {
                int n = Math.min(loss, to.troops(type));
                to.addTroops(type, -n);
                loss -= n;
            }
            return result(s, "进攻领地" + to.id + "失败");
        }
        to.troops.clear();
        int left = strength - defense;
        for (SoldierCount c : soldiers) {
            int n = Math.min(left, c.getCount());
            to.addTroops(c.getType(), n);
            left -= n;
        }
        to.mine = true;
        to.lordId = 0;
        to.countryId = s.countryId != 0 ? s.countryId : to.countryId;
        return result(s, "已占领领地" + to.id);
    }

    private static int owned(PlayerState s, List<Long> ids) {
        int n = 0;
        for (Long id : ids) {
            Fief f = s.world.fiefs.get(id);
            n += f != null && f.mine ? 1 : 0;
        }
        return n;
    }

    /** Chapter n has a star for each n levels the player has reached, at most three. */
    private static ChapterData chapter(PlayerState s, int id) throws ServerError {
        if (id < 1) {
            throw new ServerError(ERR_NO_SUCH, "没有章节 " + id);
        }
        return new ChapterData().setId(id).setStars(Math.min(3, s.level / id)).setRewarded(s.rewardedChapters.contains(id));
    }

    static FiefInfo fiefInfo(PlayerState s, Fief f) {
        FiefInfo info = new FiefInfo().setFiefId(f.id).setLordId(f.mine ? s.userId : f.lordId).setRegionName("城" + f.cityId)
                .setLevel(f.level).setTroopCount(f.troopTotal()).setOpen(f.mine); // the player's fiefs stand open to the world
        for (int i = 0; i < f.souls.size(); i++) {
            info.addSouls(new GeneralData().setId(1000L + i).setPropId(f.souls.get(i)).setLevel(1).setRecoverCost(REVIVE_COST));
        }
        return info;
    }

    /** Revive (building action 3): the grave named by its prop (kind * 100 + level) raises its souls for REVIVE_COST rmb a level. */
    static byte[] revive(PlayerState s, int propId) throws ServerError {
        for (Fief f : s.world.fiefs.values()) {
            for (Building bd : f.buildings.values()) {
                if (f.mine && bd.model * 100 + bd.level == propId) {
                    if (f.souls.isEmpty()) {
                        throw new ServerError(ERR_REFUSED, "墓地中没有英魂");
                    }
                    s.spend(PlayerState.RMB, REVIVE_COST * bd.level);
                    f.souls.clear();
                    // the player's new balance and the emptied grave
                    return Handler.encode(new ResultResp().setInfo(info(s, "英魂已复活").setUser(AccountHandlers.accountInfo(s)).addFiefUpdates(fiefInfo(s, f))));
                }
            }
        }
        throw new ServerError(ERR_NO_SUCH, "没有墓地 " + propId);
    }

    static FiefTroops troops(Fief f) {
        FiefTroops t = new FiefTroops().setFiefId(f.id);
        for (Map.Entry<Integer, Integer> e : f.troops.entrySet()) {
            t.addTroops(new SoldierCount().setType(e.getKey()).setCount(e.getValue()));
        }
        return t;
    }
}
