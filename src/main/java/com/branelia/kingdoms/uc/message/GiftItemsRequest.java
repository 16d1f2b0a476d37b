/*
 * Builds the gift items request, sending a user id, a partition and the item ids in one
 * GiftItemsReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GiftItemsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GiftItemsRequest extends BaseRequest {
    private GiftItemsReq body;

    public GiftItemsRequest(int userId, int partition, String itemIds) {
        // itemIds is a single String and is sent as given.
        this.body = new GiftItemsReq().setUserId(userId).setPartition(partition).setItemIds(itemIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GIFT_ITEMS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
