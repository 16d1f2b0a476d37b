/*
 * Builds the request that sets a fief's defense by packing both ids into a FiefReq, which
 * writeBody then writes as the message body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Sets a fief's defense.
 */
public final class FiefDefenseRequest extends BaseRequest {
    private FiefReq body;

    public FiefDefenseRequest(int fdId, int fiefId) {
        // fiefId widens from int to long for the FiefReq field; fdId goes into the generic id
        // slot.
        this.body = new FiefReq().setFiefId((long) fiefId).setId(fdId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_DEFENSE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
