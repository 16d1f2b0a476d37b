/*
 * Builds the request that uses items on a fief: the fief id and the ItemAmount list go into one
 * FiefItemsReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefItemsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Uses items (ItemAmount entries) on a fief.
 */
public final class FiefItemsRequest extends BaseRequest {
    private FiefItemsReq body;

    public FiefItemsRequest(long curFdId, List items) {
        // curFdId is the fief the items target, and it fills the fiefId field; the list is passed
        // through unchanged.
        this.body = new FiefItemsReq().setFiefId(curFdId).setItems(items);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_ITEMS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
