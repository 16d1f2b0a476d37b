/*
 * Reports a list of items to the server. The list goes into an ItemReportReq at construction, and
 * writeBody writes it under the item-report message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ItemReportReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

public final class ItemReportRequest extends BaseRequest {
    private ItemReportReq body;

    public ItemReportRequest(List items) {
        this.body = new ItemReportReq().setItems(items);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_ITEM_REPORT.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
