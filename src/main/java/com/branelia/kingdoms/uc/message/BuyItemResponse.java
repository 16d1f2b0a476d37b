package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.exception.GameException;
import com.branelia.kingdoms.uc.model.AttrFormatter;
import com.branelia.kingdoms.uc.protocol.BuyItemResp;

/**
 * The result of a purchase: its price and the items bought; a guild shop
 * buy also the shop's goods left and the player's balances (ShopRefreshResponse.takeShop).
 */
public final class BuyItemResponse extends BaseResponse {
    private AttrFormatter result;

    public final AttrFormatter getResult() {
        return this.result;
    }

    @Override
    protected final void parseResponse(byte[] data) throws GameException {
        BuyItemResp body = new BuyItemResp();
        io.protostuff.ProtostuffIOUtil.mergeFrom(data, body, body);
        this.result = AttrFormatter.fromProto(body.getInfo());
        if (!body.getGoods().isEmpty())
            ShopRefreshResponse.takeShop(body.getGoods(), body.getUser());
    }
}
