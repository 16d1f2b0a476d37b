/*
 * Builds an order cancel request that carries a single order id. It reports the order cancel
 * message number as a short and writes the prebuilt body through writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.OrderCancelReq;

import java.io.OutputStream;

public final class OrderCancelRequest extends BaseRequest {
    private OrderCancelReq body;

    public OrderCancelRequest(int orderId) {
        this.body = new OrderCancelReq().setOrderId(orderId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ORDER_CANCEL.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
