/*
 * Builds the request that hands a fief to a country, packing both ids into one FiefReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Hands a fief to a country.
 */
public final class FiefTransferRequest extends BaseRequest {
    private FiefReq body;

    public FiefTransferRequest(long fiefId, int countryId) {
        // The country id goes into the generic id field, which other fief requests use for other
        // ids.
        this.body = new FiefReq().setFiefId(fiefId).setId(countryId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_TRANSFER.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
