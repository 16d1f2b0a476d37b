/*
 * Sends a country id and a status in the shared IdReq under the country-apply message type,
 * through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Applies to a country (status 1) or withdraws (0).
 */
public final class CountryApplyRequest extends BaseRequest {
    private IdReq body;

    public CountryApplyRequest(int cId, int status) {
        // The status goes in the value field. For example, (7, 1) sends id 7 and value 1; no other
        // status value is rejected here.
        this.body = new IdReq().setId(cId).setValue(status);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_COUNTRY_APPLY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
