package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.model.UserData;
import com.branelia.kingdoms.uc.protocol.ItemRecord;
import com.branelia.kingdoms.uc.protocol.ShopRefreshResp;
import com.branelia.kingdoms.uc.protocol.UserInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop refresh: its result, and the goods now on sale, kept as the guild's shop list
 * (GuildState.getMembers); the player's balances after it go into the account.
 */
public final class ShopRefreshResponse extends BaseResponse {
    private AttrFormatter result;

    public final AttrFormatter getResult() {
        return this.result;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        ShopRefreshResp body = new ShopRefreshResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.result = AttrFormatter.fromProto(body.getInfo());
        takeShop(body.getGoods(), body.getUser());
    }

    /** The guild shop's goods (their stock) and the player's balances a reply carries. */
    static void takeShop(List<ItemRecord> records, UserInfoData user) throws GameException {
        List goods = new ArrayList();
        for (ItemRecord r : records)
            goods.add(CacheManager.guildShopTable.entry(r.getItemId(), r.getCount()));
        GameState.guildState.getMembers().setResult(goods);
        GameState.updateUserData(UserData.fromProto(user));
    }
}
