/*
 * Sends a list of family ids in a FamiliesReq under the families message type, through
 * writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FamiliesReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class FamiliesRequest extends BaseRequest {
    private FamiliesReq body;

    public FamiliesRequest(List ids) {
        // The list is stored untyped and as given; an empty list is not rejected.
        this.body = new FamiliesReq().setIds(ids);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FAMILIES.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
