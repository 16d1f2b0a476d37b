/*
 * Builds the request that runs an operation on a general, sending the general id and the operation
 * id in a GeneralOperationReq.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GeneralOperationReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GeneralOperationRequest extends BaseRequest {
    private GeneralOperationReq body;

    public GeneralOperationRequest(int generalId, int opId) {
        // Both ids are copied as given, with no range checks.
        this.body = new GeneralOperationReq().setGeneralId(generalId).setOpId(opId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GENERAL_OPERATION.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
