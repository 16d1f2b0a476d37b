/*
 * Sends a fief's automatic-mode switch in a FiefReq body under the auto-mode message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Turns a fief's automatic mode on (1) or off (0).
 */
public final class AutoModeRequest extends BaseRequest {
    private FiefReq body;

    public AutoModeRequest(long fiefId, int isAutomatic) {
        // The 1 or 0 is carried in FiefReq's id field, next to the fief id. The constructor does
        // not check the value.
        this.body = new FiefReq().setFiefId(fiefId).setId(isAutomatic);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_AUTO_MODE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
