/*
 * Builds the appointment message. The four constructor values go into one AppointReq, which
 * writeBody serializes with protostuff under the appoint message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.AppointReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Appoints the official on a fief; kids are Long ids.
 */
public final class AppointRequest extends BaseRequest {
    private AppointReq body;

    public AppointRequest(long fiefId, List kids, int officialId, long curBfId) {
        // kids is a raw List, so the compiler cannot check the type of its elements.
        this.body = new AppointReq().setFiefId(fiefId).setKids(kids).setOfficialId(officialId).setCurBfId(curBfId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_APPOINT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
