/*
 * Builds the request for fiefs by id, using FiefIdsReq with only its ids field filled.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefIdsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Asks for the fiefs with the given ids (Long).
 */
public final class FiefsByIdRequest extends BaseRequest {
    private FiefIdsReq body;

    public FiefsByIdRequest(List fiefIds) {
        // The others field stays unset, unlike the sync and kids requests, which fill both lists.
        this.body = new FiefIdsReq().setIds(fiefIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEFS_BY_ID.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
