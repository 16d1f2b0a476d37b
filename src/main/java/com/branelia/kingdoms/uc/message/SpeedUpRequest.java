/*
 * Asks to speed up work on a fief, sending the fief id and a time cost under MSG_REQ_SPEED_UP.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.SpeedUpReq;

import java.io.OutputStream;

public final class SpeedUpRequest extends BaseRequest {
    private SpeedUpReq body;

    public SpeedUpRequest(long fiefId, int timeCost) {
        // The long fief id and the int time cost are the only body fields.
        this.body = new SpeedUpReq().setFiefId(fiefId).setTimeCost(timeCost);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SPEED_UP.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
