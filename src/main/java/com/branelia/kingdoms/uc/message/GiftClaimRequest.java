/*
 * Builds the gift claim request, sending the gift id in a GiftClaimReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GiftClaimReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GiftClaimRequest extends BaseRequest {
    private GiftClaimReq body;

    public GiftClaimRequest(long giId) {
        // giId is a long and is copied as given.
        this.body = new GiftClaimReq().setGiId(giId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GIFT_CLAIM.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
