/*
 * Asks for one page of a sorted list: the sort type and the start and page size taken from a
 * ListData, sent under MSG_REQ_SORTED_LIST.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.SortType;
import com.branelia.kingdoms.uc.protocol.SortedListReq;

import java.io.OutputStream;

public final class SortedListRequest extends BaseRequest {
    private SortedListReq body;

    public SortedListRequest(SortType sortType, ListData offset) {
        // The ListData named offset supplies both the start and the page size, read once here
        // while the request is built.
        this.body = new SortedListReq().setSortType(sortType).setStart(offset.getStart()).setPageSize(offset.getPageSize());
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_SORTED_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
