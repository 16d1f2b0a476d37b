/*
 * Asks for the troops of one owner. The owner id is the body's only field, and it is written with
 * protostuff under the army-list message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ArmyListReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class ArmyListRequest extends BaseRequest {
    private ArmyListReq body;

    public ArmyListRequest(int ownerId) {
        this.body = new ArmyListReq().setOwnerId(ownerId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ARMY_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
