/*
 * Queries items by the given list. The list is set on an ItemQueryReq in the constructor and
 * written by writeBody under the item-query message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ItemQueryReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class ItemQueryRequest extends BaseRequest {
    private ItemQueryReq body;

    public ItemQueryRequest(List items) {
        this.body = new ItemQueryReq().setItems(items);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ITEM_QUERY.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
