/*
 * Sends a country id and a new status in an IdReq under the country-status message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Sets a country's status.
 */
public final class CountryStatusRequest extends BaseRequest {
    private IdReq body;

    public CountryStatusRequest(int cId, int status) {
        // The status is carried in the value field; the index stays unset.
        this.body = new IdReq().setId(cId).setValue(status);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_COUNTRY_STATUS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
