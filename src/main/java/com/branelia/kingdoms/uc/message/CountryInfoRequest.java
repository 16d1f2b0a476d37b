/*
 * Sends one country id in an IdReq under the country-info message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for one country.
 */
public final class CountryInfoRequest extends BaseRequest {
    private IdReq body;

    public CountryInfoRequest(int cId) {
        // Only the id field is set; the value and index fields stay unset.
        this.body = new IdReq().setId(cId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_COUNTRY_INFO.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
