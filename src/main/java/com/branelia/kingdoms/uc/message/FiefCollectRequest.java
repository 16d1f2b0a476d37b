/*
 * Sends one fief id in a FiefReq under the fief-collect message type. The body is built once in
 * the constructor.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Collects what a fief has produced.
 */
public final class FiefCollectRequest extends BaseRequest {
    private FiefReq body;

    public FiefCollectRequest(long fiefId) {
        // Only fiefId is set, and no value is checked here.
        this.body = new FiefReq().setFiefId(fiefId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_COLLECT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
