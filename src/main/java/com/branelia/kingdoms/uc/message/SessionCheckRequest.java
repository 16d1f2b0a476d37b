/*
 * Checks a session by sending an int id and a long timestamp under MSG_REQ_SESSION_CHECK.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.SessionCheckReq;

import java.io.OutputStream;

public final class SessionCheckRequest extends BaseRequest {
    private SessionCheckReq body;

    public SessionCheckRequest(int sId, long timestamp) {
        // Both values are fixed in the body at construction.
        this.body = new SessionCheckReq().setSId(sId).setTimestamp(timestamp);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SESSION_CHECK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
