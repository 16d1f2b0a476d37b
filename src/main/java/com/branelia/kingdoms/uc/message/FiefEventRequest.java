/*
 * Builds the fief event request: one FiefReq that carries the fief id and the action, written as
 * the body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Triggers an event on a fief.
 */
public final class FiefEventRequest extends BaseRequest {
    private FiefReq body;

    public FiefEventRequest(long bfId, int actionId) {
        // The action id rides in FiefReq's generic id field, and bfId is the fief.
        this.body = new FiefReq().setFiefId(bfId).setId(actionId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_EVENT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
