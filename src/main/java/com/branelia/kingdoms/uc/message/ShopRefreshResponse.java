package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.data.CacheManager;
import com.branelia.kingdoms.uc.data.GameState;
import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.ItemRecord;
import com.branelia.kingdoms.uc.protocol.ShopRefreshResp;

import java.util.ArrayList;
import java.util.List;

/** A shop refresh: its result, and the goods now on sale, kept as the guild's shop list (GuildState.getMembers). */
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
        List goods = new ArrayList();
        for (ItemRecord r : body.getGoods())
            goods.add(CacheManager.guildShopTable.entry(r.getItemId(), r.getCount()));
        GameState.guildState.getMembers().setResult(goods);
    }
}
