/*
 * Builds the request that moves a general, sending its id and two destination positions in one
 * GeneralMoveReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GeneralMoveReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GeneralMoveRequest extends BaseRequest {
    private GeneralMoveReq body;

    public GeneralMoveRequest(int generalId, int dstOPos, int dstIPos) {
        // dstOPos and dstIPos are copied as given; neither is checked here, so any value reaches
        // the body unchanged.
        this.body = new GeneralMoveReq().setGeneralId(generalId).setDstOPos(dstOPos).setDstIPos(dstIPos);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GENERAL_MOVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
