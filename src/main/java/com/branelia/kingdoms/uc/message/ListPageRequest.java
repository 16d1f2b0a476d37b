/*
 * Asks for one page of a list, given by ns, a sort type and an index. These go into a ListPageReq
 * in the constructor, and writeBody writes it under the list-page type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.ListPageReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class ListPageRequest extends BaseRequest {
    private ListPageReq body;

    public ListPageRequest(int ns, int sortType, int index) {
        this.body = new ListPageReq().setNs(ns).setSortType(sortType).setIndex(index);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_LIST_PAGE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
