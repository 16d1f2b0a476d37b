/*
 * Builds a paged fief list request from a list type and the paging state held in ListData.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.FiefListReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for one page (ld) of a list of fiefs.
 */
public final class FiefListRequest extends BaseRequest {
    private FiefListReq body;

    public FiefListRequest(int type, ListData ld) {
        // Only start and page size are read from ld; for example, start 20 with page size 10 goes
        // out as start 20 and count 10.
        this.body = new FiefListReq().setType(type).setStart(ld.getStart()).setCount(ld.getPageSize());
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
