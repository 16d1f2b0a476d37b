/*
 * Hires a retainer of the type given as an int and sends it under MSG_REQ_RETAINER_HIRE.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RetainerHireReq;

import java.io.OutputStream;

public final class RetainerHireRequest extends BaseRequest {
    private RetainerHireReq body;

    public RetainerHireRequest(int retainerTypeBit) {
        // The value is passed to the body exactly as the caller gives it.
        this.body = new RetainerHireReq().setRetainerTypeBit(retainerTypeBit);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_RETAINER_HIRE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
