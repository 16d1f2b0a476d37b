/*
 * Builds an NPC message request from an NpcRef and one code string. It reports the NPC message
 * number, narrowed to short, and writes the prebuilt body through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.NpcMessageReq;
import com.branelia.kingdoms.uc.protocol.NpcRef;

import java.io.OutputStream;

public final class NpcMessageRequest extends BaseRequest {
    private NpcMessageReq body;

    public NpcMessageRequest(NpcRef npcId, String code) {
        this.body = new NpcMessageReq().setNpcId(npcId).setCode(code);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_NPC_MESSAGE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
