package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.AddItemReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Adds the items with the given ids (Integer); the reply names the ids that failed.
 */
public final class AddItemRequest extends BaseRequest {
    private AddItemReq body;

    public AddItemRequest(List ids) {
        this.body = new AddItemReq().setIds(ids);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ADD_ITEM.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
