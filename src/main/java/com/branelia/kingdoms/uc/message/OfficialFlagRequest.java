/*
 * Builds an official flag request holding a flag, an official id and a value. It reports the
 * official flag message number as a short and writes the prebuilt body through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.OfficialFlagReq;

import java.io.OutputStream;

public final class OfficialFlagRequest extends BaseRequest {
    private OfficialFlagReq body;

    public OfficialFlagRequest(int flag, int officialId, int value) {
        this.body = new OfficialFlagReq().setFlag(flag).setOfficialId(officialId).setValue(value);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_OFFICIAL_FLAG.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
