/*
 * Builds the request for several generals by id, sending the id list in one GeneralsReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GeneralsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class GeneralsRequest extends BaseRequest {
    private GeneralsReq body;

    public GeneralsRequest(List generalIds) {
        // The list is set on the body as passed, with no copying or checks.
        this.body = new GeneralsReq().setGeneralIds(generalIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GENERALS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
