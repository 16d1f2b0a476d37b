/*
 * Builds the request to buy a count of one unit in battle: the constructor fills the protocol body
 * once, and writeBody passes that body to writeMessage, while getMessageType supplies the buy-unit
 * number cast to short.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BattleBuyUnitReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class BattleBuyUnitRequest extends BaseRequest {
    private BattleBuyUnitReq body;

    public BattleBuyUnitRequest(long unitid, int count) {
        // Both unit id and count are always set, including zero values, because nothing is
        // checked.
        this.body = new BattleBuyUnitReq().setUnitId(Long.valueOf(unitid)).setCount(Integer.valueOf(count));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BATTLE_BUY_UNIT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
