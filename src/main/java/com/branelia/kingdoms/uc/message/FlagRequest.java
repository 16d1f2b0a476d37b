/*
 * Builds the request that sets a player flag, sending the flag number in an IdReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Sets one of the player's flags.
 */
public final class FlagRequest extends BaseRequest {
    private IdReq body;

    public FlagRequest(int flag) {
        // The flag goes into the generic id field, and no other field is set.
        this.body = new IdReq().setId(flag);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FLAG.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
