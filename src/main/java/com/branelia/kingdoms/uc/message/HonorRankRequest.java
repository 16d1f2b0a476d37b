/*
 * Requests a page of an honor ranking of the given type. Start and page size come from the
 * ListData, and they are set with an extra id on a HonorRankReq built once.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.HonorRankReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class HonorRankRequest extends BaseRequest {
    private HonorRankReq body;

    public HonorRankRequest(int type, ListData ld, int id) {
        // ld is read only here and not kept.
        this.body = new HonorRankReq().setType(type).setStart(ld.getStart()).setPageSize(ld.getPageSize()).setId(id);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_HONOR_RANK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
