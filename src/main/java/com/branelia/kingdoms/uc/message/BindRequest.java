/*
 * Builds the bind message from cId, a name and a uuid. The three values are set once in a BindReq
 * and serialized with protostuff under the bind message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BindReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Binds the account to a channel user.
 */
public final class BindRequest extends BaseRequest {
    private BindReq body;

    public BindRequest(int cId, String name, String uuid) {
        this.body = new BindReq().setCId(cId).setName(name).setUuid(uuid);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BIND.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
