/*
 * Asks to refresh the shop of a guild, with a refresh type, sent under MSG_REQ_SHOP_REFRESH.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ShopRefreshReq;

import java.io.OutputStream;

public final class ShopRefreshRequest extends BaseRequest {
    private ShopRefreshReq body;

    public ShopRefreshRequest(int guildId, int refreshType) {
        // The guild id and the refresh type are the only fields of the body.
        this.body = new ShopRefreshReq().setGuildId(guildId).setRefreshType(refreshType);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SHOP_REFRESH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
