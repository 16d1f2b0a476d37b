/*
 * Asks for the units of one battle, named by an int battle id. That id is the body's only field
 * and is written with protostuff under the battle-unit message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BattleUnitReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class BattleUnitRequest extends BaseRequest {
    private BattleUnitReq body;

    public BattleUnitRequest(int battleId) {
        this.body = new BattleUnitReq().setBattleId(battleId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BATTLE_UNIT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
