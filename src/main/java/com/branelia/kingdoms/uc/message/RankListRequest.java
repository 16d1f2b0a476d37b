/*
 * Builds a rank list query whose only fields are the start and page size read from a ListData. A
 * null ListData throws NullPointerException in the constructor. The body is written through
 * writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RankListReq;

import java.io.OutputStream;

public final class RankListRequest extends BaseRequest {
    private RankListReq body;

    public RankListRequest(ListData ld) {
        this.body = new RankListReq().setStart(ld.getStart()).setPageSize(ld.getPageSize());
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_RANK_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
