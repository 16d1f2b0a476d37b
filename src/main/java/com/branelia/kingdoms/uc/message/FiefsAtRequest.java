/*
 * Builds the request for the fiefs at the given map positions, sending the position list in one
 * FiefsAtReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefsAtReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Asks for the fiefs at the given map positions (Integer).
 */
public final class FiefsAtRequest extends BaseRequest {
    private FiefsAtReq body;

    public FiefsAtRequest(List positions) {
        // Positions are Integer values, and the list is set on the body as passed.
        this.body = new FiefsAtReq().setPositions(positions);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEFS_AT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
