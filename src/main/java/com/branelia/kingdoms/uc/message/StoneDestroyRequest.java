/*
 * Asks to destroy a stone held by a hero, sending both ids as longs under MSG_REQ_STONE_DESTROY.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.StoneDestroyReq;

import java.io.OutputStream;

public final class StoneDestroyRequest extends BaseRequest {
    private StoneDestroyReq body;

    public StoneDestroyRequest(long heroId, long stoneId) {
        // The hero id and the stone id are fixed when the request is built.
        this.body = new StoneDestroyReq().setHeroId(heroId).setStoneId(stoneId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_STONE_DESTROY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
