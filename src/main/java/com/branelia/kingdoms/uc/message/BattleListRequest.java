/*
 * Asks for battles by id. The list goes into a BattleListReq as given and is written with
 * protostuff under the battle-list message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BattleListReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class BattleListRequest extends BaseRequest {
    private BattleListReq body;

    public BattleListRequest(List ids) {
        // Unlike BattleDetailsRequest, this request does not convert the ids here.
        this.body = new BattleListReq().setIds(ids);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BATTLE_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
