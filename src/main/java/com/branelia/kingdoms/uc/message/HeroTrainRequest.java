/*
 * Trains the listed heroes, sending an expiry time, an exp amount and a level with them. All four
 * values go into a single HeroTrainReq in the constructor, and writeBody writes it.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HeroTrainReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class HeroTrainRequest extends BaseRequest {
    private HeroTrainReq body;

    public HeroTrainRequest(long expiryTime, long exp, List heroIds, int level) {
        this.body = new HeroTrainReq().setExpiryTime(expiryTime).setExp(exp).setHeroIds(heroIds).setLevel(level);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_TRAIN.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
