/*
 * Sends an order id with a layout id in a LayoutReq built at construction. writeBody writes that
 * body under the layout message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.LayoutReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class LayoutRequest extends BaseRequest {
    private LayoutReq body;

    public LayoutRequest(long orderId, int layoutId) {
        this.body = new LayoutReq().setOrderId(orderId).setLayoutId(layoutId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_LAYOUT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
