/*
 * Asks for the rebirth of one hero. Its id is held in a HeroRebirthReq built at construction,
 * which writeBody writes under the hero-rebirth message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HeroRebirthReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class HeroRebirthRequest extends BaseRequest {
    private HeroRebirthReq body;

    public HeroRebirthRequest(long heroId) {
        this.body = new HeroRebirthReq().setHeroId(heroId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_REBIRTH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
