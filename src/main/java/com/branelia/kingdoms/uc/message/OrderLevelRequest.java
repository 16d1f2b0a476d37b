/*
 * Builds an order level request holding an order id and a level. It reports the order level
 * message number, narrowed to short, and writes the prebuilt body through the inherited
 * writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.OrderLevelReq;

import java.io.OutputStream;

public final class OrderLevelRequest extends BaseRequest {
    private OrderLevelReq body;

    public OrderLevelRequest(int orderId, int level) {
        this.body = new OrderLevelReq().setOrderId(orderId).setLevel(level);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ORDER_LEVEL.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
