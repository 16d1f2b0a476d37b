/*
 * Sends a fief id, an id and an action type in a FiefReq under the fief-action message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Runs an action on a fief.
 */
public final class FiefActionRequest extends BaseRequest {
    private FiefReq body;

    public FiefActionRequest(long fiefId, int id, int type) {
        // Each argument fills its own field. For example, (9, 4, 2) sends fiefId 9, id 4 and type
        // 2.
        this.body = new FiefReq().setFiefId(fiefId).setId(id).setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_ACTION.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
