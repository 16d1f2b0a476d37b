/*
 * Files a complaint by sending its type, a reason id and a free-text reason in a ComplaintReq
 * under the complaint message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ComplaintReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Files a complaint.
 */
public final class ComplaintRequest extends BaseRequest {
    private ComplaintReq body;

    public ComplaintRequest(int type, int reasonId, String reasonDesc) {
        // All three values are stored as given; the reason text is not checked.
        this.body = new ComplaintReq().setType(type).setReasonId(reasonId).setReasonDesc(reasonDesc);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_COMPLAINT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
