/*
 * Builds the request that confirms a unit purchase by order id; the body is filled once in the
 * constructor and handed unchanged to writeMessage on every writeBody call, under the confirm-buy
 * message number.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BattleConfirmBuyUnitReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class BattleConfirmBuyUnitRequest extends BaseRequest {
    private BattleConfirmBuyUnitReq body;

    public BattleConfirmBuyUnitRequest(long orderId) {
        this.body = new BattleConfirmBuyUnitReq().setOrderId(Long.valueOf(orderId));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BATTLE_CONFIRM_BUY_UNIT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
