/*
 * Sends one MachinePlayType value in a MachinePlayReq built by the constructor. writeBody writes
 * it under the machine-play message type, with the type passed as given.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MachinePlayReq;
import com.branelia.kingdoms.uc.protocol.MachinePlayType;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class MachinePlayRequest extends BaseRequest {
    private MachinePlayReq body;

    public MachinePlayRequest(MachinePlayType type) {
        this.body = new MachinePlayReq().setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_MACHINE_PLAY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
