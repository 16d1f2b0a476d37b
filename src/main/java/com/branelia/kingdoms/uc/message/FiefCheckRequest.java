/*
 * Sends one fief id in a FiefReq under the fief-check message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Checks a fief.
 */
public final class FiefCheckRequest extends BaseRequest {
    private FiefReq body;

    public FiefCheckRequest(long fcId) {
        // The fcId argument goes into the fiefId field; nothing else is set.
        this.body = new FiefReq().setFiefId(fcId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_CHECK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
