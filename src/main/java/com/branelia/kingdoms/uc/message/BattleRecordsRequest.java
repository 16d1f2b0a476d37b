/*
 * Asks for the battle records of the given fiefs. The fief-id list goes into a BattleRecordsReq as
 * given and is written with protostuff under the battle-records message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BattleRecordsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class BattleRecordsRequest extends BaseRequest {
    private BattleRecordsReq body;

    public BattleRecordsRequest(List fiefIds) {
        this.body = new BattleRecordsReq().setFiefIds(fiefIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BATTLE_RECORDS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
