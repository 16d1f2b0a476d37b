/*
 * Sends an exchange order (a currency type, an amount, a uuid string and a fief id) in an
 * ExchangeReq under the exchange message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ExchangeReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Exchanges value rmb for the currency named by type.
 */
public final class ExchangeRequest extends BaseRequest {
    private ExchangeReq body;

    public ExchangeRequest(int type, int value, String uuid, int fiefId) {
        // All four values are stored unchecked; the uuid is passed exactly as the caller gives it.
        this.body = new ExchangeReq().setType(type).setValue(value).setUuid(uuid).setFiefId(fiefId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_EXCHANGE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
