/*
 * Builds an officials query from an update id and the caller's current official ids. The ids are
 * passed as an untyped List straight into the body. The body is written through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.OfficialsReq;

import java.io.OutputStream;
import java.util.List;

public final class OfficialsRequest extends BaseRequest {
    private OfficialsReq body;

    public OfficialsRequest(int updateCId, List curOfficialIds) {
        this.body = new OfficialsReq().setUpdateCId(updateCId).setCurOfficialIds(curOfficialIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_OFFICIALS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
