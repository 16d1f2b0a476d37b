/*
 * Builds an official operation request from an official id, an operation id and a fief id. The
 * fief id is a long. The request reports its message number as a short and writes the prebuilt
 * body through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.OfficialOperationReq;

import java.io.OutputStream;

public final class OfficialOperationRequest extends BaseRequest {
    private OfficialOperationReq body;

    public OfficialOperationRequest(int officialId, int opId, long fiefId) {
        this.body = new OfficialOperationReq().setOfficialId(officialId).setOpId(opId).setFiefId(fiefId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_OFFICIAL_OPERATION.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
