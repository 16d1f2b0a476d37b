/*
 * Sends an expiry time together with a list of hero ids. Both are placed on one HeroExpiryReq at
 * construction, and writeBody writes that body under the hero-expiry message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HeroExpiryReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeroExpiryRequest extends BaseRequest {
    private HeroExpiryReq body;

    public HeroExpiryRequest(long expiryTime, List heroIds) {
        this.body = new HeroExpiryReq().setExpiryTime(expiryTime).setHeroIds(heroIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_EXPIRY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
