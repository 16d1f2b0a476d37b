/*
 * Asks to inlay a rune on a hero, sending the player, hero and rune ids as longs under
 * MSG_REQ_RUNE_INLAY.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RuneInlayReq;

import java.io.OutputStream;

public final class RuneInlayRequest extends BaseRequest {
    private RuneInlayReq body;

    public RuneInlayRequest(long playerId, long heroId, long runeId) {
        // The three ids are fixed when the request is built.
        this.body = new RuneInlayReq().setPlayerId(playerId).setHeroId(heroId).setRuneId(runeId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_RUNE_INLAY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
