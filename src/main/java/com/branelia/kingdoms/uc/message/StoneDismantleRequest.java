/*
 * Asks to dismantle a stone held by a hero, sending the hero and stone ids under
 * MSG_REQ_STONE_DISMANTLE.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.StoneDismantleReq;

import java.io.OutputStream;

public final class StoneDismantleRequest extends BaseRequest {
    private StoneDismantleReq body;

    public StoneDismantleRequest(long heroId, long stoneId) {
        // The body has the same two fields as the destroy request; only the message type tells the
        // two apart.
        this.body = new StoneDismantleReq().setHeroId(heroId).setStoneId(stoneId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_STONE_DISMANTLE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
