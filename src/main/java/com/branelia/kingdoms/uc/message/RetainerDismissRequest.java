/*
 * Dismisses one retainer, chosen by its id, by sending a RetainerDismissReq under
 * MSG_REQ_RETAINER_DISMISS.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RetainerDismissReq;

import java.io.OutputStream;

public final class RetainerDismissRequest extends BaseRequest {
    private RetainerDismissReq body;

    public RetainerDismissRequest(int retainerId) {
        // The id is the only field of the body.
        this.body = new RetainerDismissReq().setRetainerId(retainerId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_RETAINER_DISMISS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
