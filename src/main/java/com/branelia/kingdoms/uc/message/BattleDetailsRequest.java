/*
 * Asks for battle details by id. Each given id is widened to a long and added to a
 * BattleDetailsReq, which writeBody serializes.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BattleDetailsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class BattleDetailsRequest extends BaseRequest {
    private BattleDetailsReq body;

    public BattleDetailsRequest(List ids) {
        this.body = new BattleDetailsReq();
        // the battles' ids are longs; BattleSyncTask asks by the battles' detail ids, ints
        for (Object id : ids)
            this.body.addIds(((Number) id).longValue());
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BATTLE_DETAILS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
