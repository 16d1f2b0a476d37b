/*
 * Asks for information on a shrine, given its int id and a long fief id, sent under
 * MSG_REQ_SHRINE_INFO.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ShrineInfoReq;

import java.io.OutputStream;

public final class ShrineInfoRequest extends BaseRequest {
    private ShrineInfoReq body;

    public ShrineInfoRequest(int shrineId, long fiefId) {
        // Both ids are fixed when the request is built.
        this.body = new ShrineInfoReq().setShrineId(shrineId).setFiefId(fiefId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SHRINE_INFO.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
