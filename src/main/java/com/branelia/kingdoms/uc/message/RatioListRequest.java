/*
 * Builds a request for one page of ratios: the start and page size are read from the given
 * ListData and sent with the list of ratio ids under MSG_REQ_RATIO_LIST.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.model.ListData;
import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.RatioListReq;

import java.io.OutputStream;
import java.util.List;

public final class RatioListRequest extends BaseRequest {
    private RatioListReq body;

    public RatioListRequest(ListData ld, List ratioIds) {
        this.body = new RatioListReq().setStart(ld.getStart()).setPageSize(ld.getPageSize()).setRatioIds(ratioIds);
    }

    @Override
    public final short getMessageType() {
        // The cast to short keeps only the low 16 bits, so the enum number must fit in a short.
        return (short) MessageType.MSG_REQ_RATIO_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
