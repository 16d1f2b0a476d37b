/*
 * Asks to summon, sending ocId, an NPC fief id and a caller id under MSG_REQ_SUMMON.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.SummonReq;

import java.io.OutputStream;

public final class SummonRequest extends BaseRequest {
    private SummonReq body;

    public SummonRequest(int ocId, int npcFiefId, long callerId) {
        // The two ints and the long caller id are set on one new SummonReq at construction.
        this.body = new SummonReq().setOcId(ocId).setNpcFiefId(npcFiefId).setCallerId(callerId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SUMMON.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
