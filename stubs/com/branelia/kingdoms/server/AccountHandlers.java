// Stand-in for the game's server (not rebuilt): see GameServer.
package com.branelia.kingdoms.server;

import com.branelia.kingdoms.uc.protocol.AccountInfo;
import com.branelia.kingdoms.uc.protocol.AccountSyncReq;
import com.branelia.kingdoms.uc.protocol.AccountSyncResp;
import com.branelia.kingdoms.uc.protocol.BattleBuyUnitReq;
import com.branelia.kingdoms.uc.protocol.BattleConfirmBuyUnitReq;
import com.branelia.kingdoms.uc.protocol.BuyItemReq;
import com.branelia.kingdoms.uc.protocol.BuyItemResp;
import com.branelia.kingdoms.uc.protocol.CountResp;
import com.branelia.kingdoms.uc.protocol.DuelAttackReq;
import com.branelia.kingdoms.uc.protocol.DungeonActResetReq;
import com.branelia.kingdoms.uc.protocol.DungeonClearReq;
import com.branelia.kingdoms.uc.protocol.DungeonInfo;
import com.branelia.kingdoms.uc.protocol.DungeonInfoResp;
import com.branelia.kingdoms.uc.protocol.DungeonInfoUpdateResp;
import com.branelia.kingdoms.uc.protocol.DungeonResetReq;
import com.branelia.kingdoms.uc.protocol.DungeonReward;
import com.branelia.kingdoms.uc.protocol.EnemyRecord;
import com.branelia.kingdoms.uc.protocol.DungeonRewardReq;
import com.branelia.kingdoms.uc.protocol.DungeonRewardResp;
import com.branelia.kingdoms.uc.protocol.FavoriteFiefAddReq;
import com.branelia.kingdoms.uc.protocol.FiefDetailResp;
import com.branelia.kingdoms.uc.protocol.FiefInfo;
import com.branelia.kingdoms.uc.protocol.ItemCountResp;
import com.branelia.kingdoms.uc.protocol.ItemListResp;
import com.branelia.kingdoms.uc.protocol.ItemRecord;
import com.branelia.kingdoms.uc.protocol.KindData;
import com.branelia.kingdoms.uc.protocol.LairProto;
import com.branelia.kingdoms.uc.protocol.AuthReq;
import com.branelia.kingdoms.uc.protocol.ChannelReq;
import com.branelia.kingdoms.uc.protocol.CreateRoleReq;
import com.branelia.kingdoms.uc.protocol.CreateRoleResp;
import com.branelia.kingdoms.uc.protocol.LoginReq;
import com.branelia.kingdoms.uc.protocol.LoginResp;
import com.branelia.kingdoms.uc.protocol.LoginRewardReq;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RegionData;
import com.branelia.kingdoms.uc.protocol.RegisterReq;
import com.branelia.kingdoms.uc.protocol.UserInfoData;
import com.branelia.kingdoms.uc.protocol.ResDataType;
import com.branelia.kingdoms.uc.protocol.ResultInfo;

import java.util.HashMap;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/** Handlers of the account path (types 1-99) and of the first commit's message files. */
final class AccountHandlers {
    /** Error statuses; 3 and 4 make the client drop its cached player. */
    static final int ERR_NO_USER = 3;
    static final int ERR_PASSWORD = 4;
    static final int ERR_REFUSED = 5;
    static final int ERR_NO_ITEM = 6;

    private static final byte[] NONE = new byte[0];

    static void register(Map<Short, Handler> handlers) {
        put(handlers, MessageType.MSG_REQ_AUTH, (s, body) -> {
            AuthReq req = Handler.decode(body, new AuthReq());
            if (s.userId == 0 || req.getUserId() != s.userId) {
                throw new ServerError(ERR_NO_USER, "没有这个帐号");
            }
            if (req.getAuth() == null || req.getAuth().isEmpty()) {
                throw new ServerError(ERR_REFUSED, "尚未登录");
            }
            return NONE;
        });
        put(handlers, MessageType.MSG_REQ_REGISTER, (s, body) -> {
            RegisterReq req = Handler.decode(body, new RegisterReq());
            if (!req.getYesTerms()) {
                throw new ServerError(ERR_REFUSED, "请先同意用户协议");
            }
            if (req.getUserName() == null || req.getUserName().trim().isEmpty()) {
                throw new ServerError(ERR_REFUSED, "请输入帐号");
            }
            if (req.getUserName().equals(s.userName)) {
                throw new ServerError(ERR_REFUSED, "帐号已被占用");
            }
            // players' ids start at 10000 (the client counts lower ids as NPCs)
            s.userId = 10000 + (int) s.nextId();
            s.userName = req.getUserName();
            s.gender = req.getGender();
            s.guest = false;
            return NONE;
        });
        put(handlers, MessageType.MSG_REQ_LOGIN, (s, body) -> {
            LoginReq req = Handler.decode(body, new LoginReq());
            if (s.userId == 0 || req.getUserId() != s.userId) {
                throw new ServerError(ERR_NO_USER, "没有这个帐号");
            }
            if (s.password != null && !s.password.equals(req.getPassword())) {
                throw new ServerError(ERR_PASSWORD, "密码错误");
            }
            if (s.password == null) {
                s.password = req.getPassword();
            }
            s.guest = false;
            // account flag 1 (the city's welcome back and daily reward) goes with guide flag 1, the
            // battle training done, which BattleTrainingGuide also sends as account flag 1
            if ((s.guideFlags & 2) != 0) {
                s.flags |= 2;
            }
            return Handler.encode(new LoginResp().setUser(accountInfo(s)));
        });
        put(handlers, MessageType.MSG_REQ_GUEST_LOGIN, (s, body) -> {
            s.guest = true;
            return NONE;
        });
        put(handlers, MessageType.MSG_REQ_CHANNEL, (s, body) -> {
            ChannelReq req = Handler.decode(body, new ChannelReq());
            if (req.getChannelId() <= 0) {
                throw new ServerError(ERR_REFUSED, "没有这个渠道");
            }
            s.channel = req.getChannelId();
            return NONE;
        });
        put(handlers, MessageType.MSG_REQ_LOGOUT, (s, body) -> {
            s.sessionToken = 0;
            return NONE;
        });
        put(handlers, MessageType.MSG_REQ_CREATE_ROLE, (s, body) -> {
            CreateRoleReq req = Handler.decode(body, new CreateRoleReq());
            if (s.userId == 0 && !s.guest) {
                throw new ServerError(ERR_NO_USER, "尚未登录");
            }
            if (s.roleCreated) {
                throw new ServerError(ERR_REFUSED, "角色已存在");
            }
            if (req.getNickName() == null || req.getNickName().trim().isEmpty()) {
                throw new ServerError(ERR_REFUSED, "请输入名字");
            }
            s.roleCreated = true;
            if (s.userId == 0) {
                // a guest's role gets its user id, so the stored account logs in next time
                s.userId = 10000 + (int) s.nextId();
            }
            s.nickName = req.getNickName().trim();
            s.countryId = req.getCountryId();
            s.figureId = req.getFigureId();
            // what a new role starts with
            s.gold = 1000;
            s.food = 1000;
            s.wood = 1000;
            s.rmb = 100;
            return Handler.encode(new CreateRoleResp().setUser(accountInfo(s)));
        });
        put(handlers, MessageType.MSG_REQ_LOGIN_REWARD, (s, body) -> {
            LoginRewardReq req = Handler.decode(body, new LoginRewardReq());
            int times = req.getLoginMonthTimes();
            if (times <= 0 || !s.loginRewards.add(times)) {
                throw new ServerError(ERR_REFUSED, "奖励已领取");
            }
            // the stand-in's reward: 100 gold for each login of the month it counts
            s.earn(PlayerState.GOLD, 100L * times);
            return NONE;
        });
        registerMore(handlers);
    }

    /** The stand-in's shop: item id -> {currency kind, unit price}. */
    static final Map<Integer, int[]> PRICES = new HashMap<Integer, int[]>();
    /** The guild shop's goods (guild_shop.csv): id -> item, price in credit, discount in percent. */
    static final Map<Integer, int[]> GUILD_GOODS = new TreeMap<Integer, int[]>();
    /** Price of one battle unit, in 元宝 (rmb). */
    static final int UNIT_PRICE = 10;
    /** Each dungeon's defenders a stage (dungeon.csv's count), by dungeon id. */
    static final int[] DUNGEON_TROOPS = { 0, 20, 15, 10 };

    static {
        PRICES.put(1001, new int[] {PlayerState.RMB, 50});
        PRICES.put(1002, new int[] {PlayerState.RMB, 120});
        PRICES.put(2001, new int[] {PlayerState.GOLD, 200});
        PRICES.put(2002, new int[] {PlayerState.GOLD, 500});
        PRICES.put(3001, new int[] {PlayerState.CREDIT, 30});
        // the item shop's goods (shop.csv): their cost (prop_item.csv, 50) at the row's discount, in rmb
        PRICES.put(10031, new int[] {PlayerState.RMB, 50});
        PRICES.put(10032, new int[] {PlayerState.RMB, 40});
        GUILD_GOODS.put(1, new int[] {1, 50, 100});
        GUILD_GOODS.put(2, new int[] {2, 50, 80});
        GUILD_GOODS.put(3, new int[] {3, 80, 100});
    }

    /** Purchases, and the first commit's message files. */
    static void registerMore(Map<Short, Handler> handlers) {
        put(handlers, MessageType.MSG_REQ_BUY_ITEM, (s, body) -> {
            BuyItemReq req = Handler.decode(body, new BuyItemReq());
            int[] price = PRICES.get(req.getItemId());
            StateGtoZ.Guild g = s.gz.guilds.get(s.gz.guildId);
            Integer goods = null;
            for (Map.Entry<Integer, int[]> e : GUILD_GOODS.entrySet()) {
                // an item the own guild's shop has in stock: its price at its discount, in credit, one of the stock
                if (g != null && e.getValue()[0] == req.getItemId() && g.shop.getOrDefault(e.getKey(), 0) >= req.getNum()) {
                    price = new int[] {PlayerState.CREDIT, e.getValue()[1] * e.getValue()[2] / 100};
                    goods = e.getKey();
                }
            }
            if (price == null) {
                throw new ServerError(ERR_NO_ITEM, "没有这个道具 " + req.getItemId());
            }
            if (req.getNum() <= 0) {
                throw new ServerError(ERR_REFUSED, "数量有误");
            }
            long cost = (long) price[1] * req.getNum();
            s.spend(price[0], cost);
            s.addItem(req.getItemId(), req.getNum());
            ResultInfo info = new ResultInfo().setPrice((int) cost).setCount(req.getNum()).setItemId(req.getItemId())
                    .addItems(item(ResDataType.RES_DATA_TYPE_ITEM.getNumber(), req.getItemId(), req.getNum()));
            BuyItemResp resp = new BuyItemResp().setInfo(info);
            if (goods != null) {
                // paid: the stock goes down; the answer carries the shop's goods and the balances
                g.shop.merge(goods, -req.getNum(), Integer::sum);
                for (Map.Entry<Integer, Integer> e : g.shop.entrySet()) {
                    resp.addGoods(item(0, e.getKey(), e.getValue()));
                }
                resp.setUser(userData(s));
            }
            return Handler.encode(resp);
        });
        put(handlers, MessageType.MSG_REQ_ACCOUNT_SYNC, (s, body) -> {
            AccountSyncReq req = Handler.decode(body, new AccountSyncReq());
            s.flags |= req.getFlags(); // flags are only ever set: those a FlagRequest set stay
            s.guideFlags = req.getGuideFlags();
            s.guideSteps = req.getGuideSteps();
            return Handler.encode(new AccountSyncResp().setInfo(new ResultInfo()));
        });
        put(handlers, MessageType.MSG_REQ_BATTLE_BUY_UNIT, (s, body) -> {
            BattleBuyUnitReq req = Handler.decode(body, new BattleBuyUnitReq());
            if (req.getCount() <= 0) {
                throw new ServerError(ERR_REFUSED, "数量有误");
            }
            // a quote: the units are paid for when the order is confirmed
            s.unitOrders.put(req.getUnitId(), req.getCount());
            int cost = UNIT_PRICE * req.getCount();
            return Handler.encode(new ItemCountResp().setCount(req.getCount())
                    .setItem(item(PlayerState.RMB, PlayerState.RMB, cost))
                    .setInfo(new ResultInfo().setPrice(cost).setCount(req.getCount())));
        });
        put(handlers, MessageType.MSG_REQ_BATTLE_CONFIRM_BUY_UNIT, (s, body) -> {
            BattleConfirmBuyUnitReq req = Handler.decode(body, new BattleConfirmBuyUnitReq());
            Integer n = s.unitOrders.get(req.getOrderId());
            if (n == null) {
                throw new ServerError(ERR_REFUSED, "没有这个订单");
            }
            s.spend(PlayerState.RMB, (long) UNIT_PRICE * n);
            s.unitOrders.remove(req.getOrderId());
            s.battleUnits.merge(s.unitBattle, n, Integer::sum);
            return Handler.encode(new CountResp().setCount(s.battleUnits.get(s.unitBattle)));
        });
        put(handlers, MessageType.MSG_REQ_FAVORITE_FIEF_ADD, (s, body) -> {
            FavoriteFiefAddReq req = Handler.decode(body, new FavoriteFiefAddReq());
            if (!s.favoriteFiefs.add(req.getFiefId())) {
                throw new ServerError(ERR_REFUSED, "已经收藏");
            }
            return NONE;
        });
        put(handlers, MessageType.MSG_REQ_DUEL_ATTACK, (s, body) -> {
            DuelAttackReq req = Handler.decode(body, new DuelAttackReq());
            if (req.getArmyId() <= 0) {
                throw new ServerError(ERR_REFUSED, "没有部队");
            }
            Integer held = s.duelSeats.get(req.getFiefId());
            if (held != null && held == req.getSeatId()) {
                throw new ServerError(ERR_REFUSED, "已经是你的席位");
            }
            s.duelSeats.put(req.getFiefId(), req.getSeatId());
            FiefInfo fief = new FiefInfo().setFiefId((long) req.getFiefId()).setLordId((long) s.userId)
                    .setLevel(req.getSeatId()).addHeroIds(req.getArmyId());
            return Handler.encode(new FiefDetailResp().setFief(fief)
                    .setOwner(new ResultInfo().setMsg("席位" + req.getSeatId() + "已被占领"))
                    .setRegion(new RegionData().setId(req.getFiefId())).setKind(new KindData().setKind(req.getSeatId())));
        });
        put(handlers, MessageType.MSG_REQ_DUNGEON_CLEAR, (s, body) -> {
            DungeonClearReq req = Handler.decode(body, new DungeonClearReq());
            int[] d = s.dungeon(req.getDungeonId());
            if (req.getStageId() > d[0] + 1) {
                throw new ServerError(ERR_REFUSED, "关卡尚未开启");
            }
            if (req.getArmyId() == null || !s.gz.heroes.containsKey(req.getArmyId())) {
                throw new ServerError(ERR_REFUSED, "没有这个将领");
            }
            // the stage holds the dungeon's count a stage; the troops sent (held by the home fief) win a star
            // each time they outnumber it, up to three; fewer lose and change nothing
            int sent = 0;
            for (EnemyRecord e : req.getEnemies() == null ? new ArrayList<EnemyRecord>() : req.getEnemies().getList()) {
                if (s.world.fief(1L).troops(e.getId().intValue()) < e.getCount()) {
                    throw new ServerError(ERR_REFUSED, "兵力不足");
                }
                sent += e.getCount();
            }
            int star = Math.min(3, sent / (DUNGEON_TROOPS[req.getDungeonId()] * req.getStageId()));
            if (star == 0) {
                throw new ServerError(ERR_REFUSED, "战斗失败");
            }
            d[0] = Math.max(d[0], req.getStageId());
            d[1] = Math.max(d[1], star);
            d[2]++;
            // each clear pays 50 gold a star
            int gold = 50 * star;
            s.earn(PlayerState.GOLD, gold);
            return Handler.encode(new DungeonInfoResp().setDungeon(dungeonInfo(req.getDungeonId(), d))
                    .setInfo(new ResultInfo().setMsg("第" + req.getStageId() + "关通关 " + star + "星 金币+" + gold)
                            .addItems(item(PlayerState.GOLD, PlayerState.GOLD, gold))));
        });
        put(handlers, MessageType.MSG_REQ_DUNGEON_ACT_RESET, (s, body) -> {
            DungeonActResetReq req = Handler.decode(body, new DungeonActResetReq());
            ItemListResp resp = new ItemListResp().setInfo(new ResultInfo());
            for (Integer lairId : req.getStageIds()) {
                int n = s.lairResets.merge(lairId, 1, Integer::sum);
                resp.addItems(new LairProto().setLairId(lairId).setLevel(1).setResetCount(n));
            }
            return Handler.encode(resp);
        });
        put(handlers, MessageType.MSG_REQ_DUNGEON_RESET, (s, body) -> {
            DungeonResetReq req = Handler.decode(body, new DungeonResetReq());
            // index: city, offset: lair level, actId: the item paying for it, completeFree: how many
            int itemId = req.getActId();
            int num = req.getCompleteFree();
            if (num > 0) {
                if (s.itemCount(itemId) < num) {
                    throw new ServerError(PlayerState.ERR_NOT_ENOUGH, "道具不足");
                }
                s.addItem(itemId, -num);
            }
            int[] d = s.dungeon(req.getIndex());
            d[0] = Math.min(d[0], Math.max(0, req.getOffset() - 1));
            d[3]++;
            ResultInfo info = new ResultInfo();
            if (num > 0) {
                info.addItems(item(ResDataType.RES_DATA_TYPE_ITEM.getNumber(), itemId, -num));
            }
            return Handler.encode(new DungeonRewardResp().setInfo(info)
                    .setReward(new DungeonReward().setCityId(req.getIndex()).setResetCount(d[3])));
        });
        put(handlers, MessageType.MSG_REQ_DUNGEON_REWARD, (s, body) -> {
            DungeonRewardReq req = Handler.decode(body, new DungeonRewardReq());
            int[] d = s.dungeons.get(req.getDungeonId());
            if (d == null || d[2] == 0) {
                throw new ServerError(ERR_REFUSED, "尚未通关");
            }
            // the dungeon's reward: 100 gold a star; the dungeon starts over
            int gold = 100 * d[1];
            s.earn(PlayerState.GOLD, gold);
            s.dungeons.remove(req.getDungeonId());
            return Handler.encode(new DungeonInfoUpdateResp()
                    .setInfo(new ResultInfo().addItems(item(PlayerState.GOLD, PlayerState.GOLD, gold))));
        });
    }

    /** The player's balances and level, as a user data reply carries them. */
    static UserInfoData userData(PlayerState s) {
        return new UserInfoData().setGold(s.gold).setFood(s.food).setWood(s.wood).setRmb(s.rmb).setCredit(s.credit)
                .setLevel(s.level).setBuffs(s.buffs);
    }

    static ItemRecord item(int type, int id, int count) {
        return new ItemRecord().setType(type).setItemId(id).setCount(count);
    }

    static DungeonInfo dungeonInfo(int dungeonId, int[] d) {
        return new DungeonInfo().setDungeonId(dungeonId).setStageId(d[0]).setStar(d[1]).setClearCount(d[2])
                .setResetCount(d[3]);
    }

    static void put(Map<Short, Handler> handlers, MessageType type, Handler handler) {
        handlers.put((short) type.getNumber(), handler);
    }

    static AccountInfo accountInfo(PlayerState s) {
        return new AccountInfo().setUserId(s.userId).setAccount(s.userName).setPlayerName(s.nickName)
                .setLevel(s.level).setCountry(s.countryId).setFlags(s.flags).setGuideFlags(s.guideFlags)
                .setGuideSteps(s.guideSteps).setGold((int) s.gold).setFood((int) s.food).setWood((int) s.wood)
                .setRmb((int) s.rmb).setCredit((int) s.credit).setContribution((int) s.credit).setActivated(s.roleCreated)
                .setSearchIndex(s.searchIndex)
                .setHeroLimit(10 + 2 * s.level) // the hero limit grows with the level
                .setCurrency((int) s.rmb); // the 元宝 the client checks costs against (its rmb too)
    }
}
