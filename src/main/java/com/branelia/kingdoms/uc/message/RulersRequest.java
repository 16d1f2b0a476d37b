/*
 * Asks for the rulers whose ids are in the given list, sent under MSG_REQ_RULERS.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RulersReq;

import java.io.OutputStream;
import java.util.List;

public final class RulersRequest extends BaseRequest {
    private RulersReq body;

    public RulersRequest(List rulerIds) {
        // The list object is handed to the body as it is, so it must be filled before writeBody
        // runs.
        this.body = new RulersReq().setRulerIds(rulerIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_RULERS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
