/*
 * Builds an official action request holding an official id, a value and a type. It reports the
 * official action message number as a short and writes the prebuilt body through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.OfficialActionReq;

import java.io.OutputStream;

public final class OfficialActionRequest extends BaseRequest {
    private OfficialActionReq body;

    public OfficialActionRequest(int officialId, int value, int type) {
        this.body = new OfficialActionReq().setOfficialId(officialId).setValue(value).setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_OFFICIAL_ACTION.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
