/*
 * Builds the request for one fief's troops; only the fief id is set in the FiefReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for a fief's troops.
 */
public final class FiefTroopsRequest extends BaseRequest {
    private FiefReq body;

    public FiefTroopsRequest(long fiefId) {
        this.body = new FiefReq().setFiefId(fiefId);
    }

    @Override
    public final short getMessageType() {
        // FiefTroopsResponse reads just the troops, while FiefStateResponse reads the fief as
        // well.
        return (short) MessageType.MSG_REQ_FIEF_TROOPS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
