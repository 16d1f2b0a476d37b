/*
 * Builds a rank request that carries one type value. It reports the rank message number as a short
 * and writes the prebuilt body through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RankReq;

import java.io.OutputStream;

public final class RankRequest extends BaseRequest {
    private RankReq body;

    public RankRequest(int type) {
        this.body = new RankReq().setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_RANK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
