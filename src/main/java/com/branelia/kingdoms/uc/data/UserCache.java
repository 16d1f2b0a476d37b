/*
 * Resolves user ids to ArmyInfo records from three sources: the logged-in player from GameState,
 * NPC ids from npcUserTable, and everyone else from the server through ServerFacade. Server
 * results are put into an LruCache, which fetchUser reads before querying and updateUser patches
 * in place. cacheUser is called only with server results, while updateUser can store any record.
 * The two static filters match a list of records against a list of ids, keeping one order or the
 * other.
 */
package com.branelia.kingdoms.uc.data;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.ArmyInfo;
import com.branelia.kingdoms.uc.net.ServerFacade;

import java.util.ArrayList;
import java.util.List;

public final class UserCache {
    private int cacheSize = 500;
    /**
     * cacheSize must stay initialised above this line; field initialisers run top to bottom, so
     * moving it below would build the cache with 0.
     */
    private LruCache userCache = new LruCache(this.cacheSize);
    /**
     * @param userIds
     *            按用户ID的顺序进行排列
     * @param userInfos
     */
    public static List filterUsersByIdOrder(List userIds, List userInfos) {
        List result = new ArrayList();
        if (userIds == null || userInfos == null)
            return result;
        for (Integer userId : (List<Integer>) userIds) {
            for (ArmyInfo userInfo : (List<ArmyInfo>) userInfos) {
                if (userId.intValue() == userInfo.getId().intValue())
                    result.add(userInfo);
            }
        }
        return result;
    }
    /**
     * 按照用户信息列表的顺序进行过滤排序
     * @param userIds
     * @param userInfos
     */
    public static List filterUsersByListOrder(List userIds, List userInfos) {
        List result = new ArrayList();
        if (userIds == null || userInfos == null)
            return result;
        for (ArmyInfo userInfo : (List<ArmyInfo>) userInfos) {
            for (Integer userId : (List<Integer>) userIds) {
                if (userId.intValue() == userInfo.getId().intValue())
                    result.add(userInfo);
            }
        }
        return result;
    }
    private void cacheUser(ArmyInfo userInfo) {
        this.userCache.put(userInfo.getId(), userInfo);
    }
    /**
     * 取消缓存,重新load一次
     * @param userId
     * @throws GameException
     */
    public ArmyInfo reloadUser(int userId) throws GameException {
        // The entry is removed first so that getUser has to query the server. Preset users still
        // come from npcUserTable.
        this.userCache.remove(userId);
        return getUser(userId);
    }
    
    /**
     * The result is grouped rather than in request order: player and NPC records first, in input
     * order, then server records batch by batch; unknown NPC ids are dropped. filterUsersByIdOrder
     * can restore the requested order.
     */
    public List loadUsers(List userIds) throws GameException {
        List result = new ArrayList();
        List requestIds = new ArrayList();
        for (Integer id : (List<Integer>) userIds) {
            if (id.equals(GameState.playerData.getUserId())) {
                result.add(GameState.playerData.getUser());
            } else {
                if (ArmyInfo.isNpc(id.intValue())) {
                    ArmyInfo npcInfo = CacheManager.npcUserTable.getNpc(id
                            .intValue());
                    if (npcInfo != null)
                        result.add(npcInfo);
                } else {
                    requestIds.add(id);
                }
            }
        }
        if (requestIds.size() == 0)
            return result;
        // 每次最多向服务器请求 10 个用户
        int start = 0;
        // start moves forward before each query, so an empty reply only skips that batch; 23 ids
        // go out as 0-10, 10-20 and 20-23.
        while (start < requestIds.size()) {
            List sublist = null;
            if (start + 10 <= requestIds.size()) {
                sublist = requestIds.subList(start, start + 10);
                start += 10;
            } else {
                sublist = requestIds.subList(start, requestIds.size());
                start = requestIds.size();
            }
            List userInfos = ServerFacade.getInstance().queryUsers(sublist);
            if (userInfos == null || userInfos.isEmpty())
                continue;
            for (ArmyInfo userInfo : (List<ArmyInfo>)userInfos) {
                result.add(userInfo);
                this.cacheUser(userInfo);
            }
        }
    
        return result;
    }
    
    /**
     * A cached object is updated field by field rather than replaced, so references held elsewhere
     * see the new values; fields not copied keep their old ones.
     */
    public void updateUser(ArmyInfo userInfo){
        if(userInfo == null)
            return;
        ArmyInfo destInfo = (ArmyInfo) this.userCache.get(userInfo.getId());
        if(destInfo != null){
            destInfo.setName(userInfo.getName());
            destInfo.setFace(userInfo.getFace());
            destInfo.setSex(userInfo.getSex());
            destInfo.setLevel(userInfo.getLevel());
            destInfo.setCountry(userInfo.getCountry());
            destInfo.setVipLevel(userInfo.getVipLevel());
    
            destInfo.setGuild(userInfo.getGuild());
            destInfo.setSignature(userInfo.getSignature());
        }else{
            this.userCache.put(userInfo.getId(), userInfo);
        }
    }

    
    /**
     * Does not check for NPC ids, which getUser routes elsewhere. The player's own record is never
     * cached; on a miss one id is queried and an empty reply throws GameException.
     */
    public ArmyInfo fetchUser(int userId) throws GameException {
        ArmyInfo userInfo = null;
        if (userId == GameState.playerData.getUserId()) {
            userInfo = GameState.playerData.getUser();
        } else {
            userInfo = (ArmyInfo) this.userCache.get(Integer.valueOf(userId));
            if (userInfo == null) {
                List ids = new ArrayList();
                ids.add(Integer.valueOf(userId));
                List infos = ServerFacade.getInstance().queryUsers(ids);
                if (infos.size() != 0) {
                    userInfo = (ArmyInfo)infos.get(0);
                    cacheUser(userInfo);
                } else {
                    throw new GameException("找不到用户，ID " + userId);
                }
            }
        }
        return userInfo;
    }
    /**
     * 获取指定用户的信息，如果不在缓存的话会从服务器抓取并缓存
     * @param userId
     * @throws GameException
     */
    public ArmyInfo getUser(int userId) throws GameException {
        ArmyInfo userinfoidCacheinfo = null;
        if (ArmyInfo.isNpc(userId)) {
            userinfoidCacheinfo = CacheManager.npcUserTable.getNpc(userId);
            if (userinfoidCacheinfo == null)
                throw new GameException("找不到用户，ID " + userId);
        } else {
            userinfoidCacheinfo = fetchUser(userId);
        }
        return userinfoidCacheinfo;
    }
}
