/*
 * Sends one fief id in a FiefReq under the fief-abandon message type, using writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Gives up a fief.
 */
public final class FiefAbandonRequest extends BaseRequest {
    private FiefReq body;

    public FiefAbandonRequest(long fiefId) {
        // Only the fiefId field is set.
        this.body = new FiefReq().setFiefId(fiefId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_ABANDON.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
