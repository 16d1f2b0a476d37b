/*
 * Builds an order request from a protocol OrderInfo, an expiry time held as a long, and an item
 * count. It reports the order message number as a short and writes the prebuilt body through
 * writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.OrderInfo;
import com.branelia.kingdoms.uc.protocol.OrderReq;

import java.io.OutputStream;

public final class OrderRequest extends BaseRequest {
    private OrderReq body;

    public OrderRequest(OrderInfo oi, long expiryTime, int itemNum) {
        this.body = new OrderReq().setOi(oi).setExpiryTime(expiryTime).setItemNum(itemNum);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ORDER.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
