/*
 * Sends a feedback type in the id field of an IdReq under the feedback message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Sends feedback of a type.
 */
public final class FeedbackRequest extends BaseRequest {
    private IdReq body;

    public FeedbackRequest(int type) {
        // The type goes where other requests put an id; value and index stay unset.
        this.body = new IdReq().setId(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FEEDBACK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
