/*
 * Asks to teleport to the destination id given to the constructor, sent under the teleport message
 * type; the TeleportReq body is built once and written unchanged by writeBody.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.TeleportReq;

import java.io.OutputStream;

public final class TeleportRequest extends BaseRequest {
    private TeleportReq body;

    public TeleportRequest(int destTeleportPloyId) {
        this.body = new TeleportReq().setDestTeleportPloyId(destTeleportPloyId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_TELEPORT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
