/*
 * Requests an inheritance from one hero to another. fromHeroId and toHeroId go into a
 * HeroInheritReq at construction, and writeBody writes it under the hero-inherit message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HeroInheritReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class HeroInheritRequest extends BaseRequest {
    private HeroInheritReq body;

    public HeroInheritRequest(long fromHeroId, long toHeroId) {
        this.body = new HeroInheritReq().setFromHeroId(fromHeroId).setToHeroId(toHeroId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_INHERIT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
