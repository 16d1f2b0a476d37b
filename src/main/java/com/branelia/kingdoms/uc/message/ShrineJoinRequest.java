/*
 * Asks to join a shrine, sending two ints, cId and the shrine id, under MSG_REQ_SHRINE_JOIN.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.ShrineJoinReq;

import java.io.OutputStream;

public final class ShrineJoinRequest extends BaseRequest {
    private ShrineJoinReq body;

    public ShrineJoinRequest(int cId, int shrineId) {
        // The two ids are set on one new ShrineJoinReq when the request is built.
        this.body = new ShrineJoinReq().setCId(cId).setShrineId(shrineId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SHRINE_JOIN.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
