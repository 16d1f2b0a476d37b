/*
 * Builds a duel attack request naming a fief, a seat in it and the attacking army; the constructor
 * sets all three fields and writeBody passes the body to writeMessage under the duel attack
 * message number.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.DuelAttackReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class DuelAttackRequest extends BaseRequest {
    private DuelAttackReq body;

    public DuelAttackRequest(int fiefId, int seatId, long armyId) {
        this.body = new DuelAttackReq().setFiefId(Integer.valueOf(fiefId)).setSeatId(Integer.valueOf(seatId)).setArmyId(Long.valueOf(armyId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_DUEL_ATTACK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
