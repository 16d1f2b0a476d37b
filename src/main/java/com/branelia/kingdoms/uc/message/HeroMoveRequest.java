/*
 * Moves a hero to a target fief. The fief id and hero id are set on a HeroMoveReq in the
 * constructor, and writeBody writes it under the hero-move message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.HeroMoveReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class HeroMoveRequest extends BaseRequest {
    private HeroMoveReq body;

    public HeroMoveRequest(int targetFiefId, long heroId) {
        this.body = new HeroMoveReq().setTargetFiefId(targetFiefId).setHeroId(heroId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HERO_MOVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
