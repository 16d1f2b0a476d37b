/*
 * Builds a mission request whose body carries a type and a status. It reports the mission message
 * number, narrowed to short, and passes the prebuilt body to the inherited writeMessage when it is
 * written out.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.MissionReq;

import java.io.OutputStream;

public final class MissionRequest extends BaseRequest {
    private MissionReq body;

    public MissionRequest(int type, int status) {
        this.body = new MissionReq().setType(type).setStatus(status);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_MISSION.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
