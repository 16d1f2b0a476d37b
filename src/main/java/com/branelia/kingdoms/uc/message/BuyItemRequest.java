/*
 * Wraps an item id and a count in a BuyItemReq and writes it under the buy-item message type. The
 * body is built once in the constructor, and writeBody passes it with the stream to writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuyItemReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Buys num of an item; the server takes its price.
 */
public final class BuyItemRequest extends BaseRequest {
    private BuyItemReq body;

    public BuyItemRequest(int itemId, int num) {
        // Both ints are boxed before they are set, and no range is checked, so a zero or negative
        // count is stored as given.
        this.body = new BuyItemReq().setItemId(Integer.valueOf(itemId)).setNum(Integer.valueOf(num));
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUY_ITEM.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
