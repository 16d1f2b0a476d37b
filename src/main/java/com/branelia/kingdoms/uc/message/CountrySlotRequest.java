/*
 * Sends a country id, a status and a slot index in one IdReq under the country-slot message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Sets the status of one slot of a country.
 */
public final class CountrySlotRequest extends BaseRequest {
    private IdReq body;

    public CountrySlotRequest(int cId, int status, int index) {
        // All three fields of IdReq are used here. For example, (5, 1, 2) sends id 5, value 1 and
        // index 2, with no check on the index.
        this.body = new IdReq().setId(cId).setValue(status).setIndex(index);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_COUNTRY_SLOT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
