package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.NpcChallengeReq;
import com.branelia.kingdoms.uc.protocol.NpcRef;

import java.io.OutputStream;

/**
 * Builds an NPC challenge request. The npc is given as an NpcRef, not a plain id, and a code
 * string, a diff value and a tax value are added to it. The body is written through the inherited
 * writeMessage.
 */
public final class NpcChallengeRequest extends BaseRequest {
    private NpcChallengeReq body;

    public NpcChallengeRequest(NpcRef npcId, String code1, int diff, int tax) {
        this.body = new NpcChallengeReq().setNpcId(npcId).setCode1(code1).setDiff(diff).setTax(tax);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_NPC_CHALLENGE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
