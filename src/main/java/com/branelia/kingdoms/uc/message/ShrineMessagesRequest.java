/*
 * Asks for shrine messages, sending the shrine id, a last message id and a count under
 * MSG_REQ_SHRINE_MESSAGES.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ShrineMessagesReq;

import java.io.OutputStream;

public final class ShrineMessagesRequest extends BaseRequest {
    private ShrineMessagesReq body;

    public ShrineMessagesRequest(int shrineId, long lastMessageId, int num) {
        // The last message id is a long and the count an int; all three values go into the body in
        // one chain.
        this.body = new ShrineMessagesReq().setShrineId(shrineId).setLastMessageId(lastMessageId).setNum(num);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SHRINE_MESSAGES.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
