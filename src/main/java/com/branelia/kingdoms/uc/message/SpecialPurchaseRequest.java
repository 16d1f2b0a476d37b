/*
 * Asks for a special purchase by its int id together with a long id, sent under
 * MSG_REQ_SPECIAL_PURCHASE.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.SpecialPurchaseReq;

import java.io.OutputStream;

public final class SpecialPurchaseRequest extends BaseRequest {
    private SpecialPurchaseReq body;

    public SpecialPurchaseRequest(int spId, long pId) {
        // Both ids are fixed on the body when the request is built.
        this.body = new SpecialPurchaseReq().setSpId(spId).setPId(pId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SPECIAL_PURCHASE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
