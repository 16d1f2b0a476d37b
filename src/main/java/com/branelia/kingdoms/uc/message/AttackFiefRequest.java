/*
 * Packs an attack on a fief into one AttackFiefReq. It holds the target fief and lordId, type,
 * src, the soldier list, curBfId and code. All are set once in the constructor and serialized with
 * protostuff under the attack-fief message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.AttackFiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Attacks a fief held by lordId with the given soldiers (SoldierCount entries).
 */
public final class AttackFiefRequest extends BaseRequest {
    private AttackFiefReq body;

    public AttackFiefRequest(long fiefId, int type, long lordId, int src, List soldiers, long curBfId, int code) {
        this.body = new AttackFiefReq().setFiefId(fiefId).setType(type).setLordId(lordId).setSrc(src).setSoldiers(soldiers).setCurBfId(curBfId).setCode(code);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ATTACK_FIEF.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
