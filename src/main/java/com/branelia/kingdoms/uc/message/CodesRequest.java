/*
 * Sends a list of codes in a CodesReq under the codes message type. The body is built once and
 * written through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.CodesReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Looks up the fiefs that carry the given codes (Integer).
 */
public final class CodesRequest extends BaseRequest {
    private CodesReq body;

    public CodesRequest(List cCodes) {
        // The list goes in untyped, so its elements must be Integer codes. An empty list is not
        // rejected here.
        this.body = new CodesReq().setCodes(cCodes);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CODES.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
