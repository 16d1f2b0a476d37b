/*
 * Sends a fief id and a code in a FiefReq under the fief-code message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Sets a fief's code.
 */
public final class FiefCodeRequest extends BaseRequest {
    private FiefReq body;

    public FiefCodeRequest(long bfId, int code) {
        // The code goes in the generic id field, so (12, 300) sends fiefId 12 and id 300.
        this.body = new FiefReq().setFiefId(bfId).setId(code);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_CODE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
