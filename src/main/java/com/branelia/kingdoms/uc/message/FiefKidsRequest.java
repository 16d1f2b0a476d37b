/*
 * Builds a request that names two lists of fief ids and sends them in one FiefIdsReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefIdsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Asks about two lists of fiefs (Long ids).
 */
public final class FiefKidsRequest extends BaseRequest {
    private FiefIdsReq body;

    public FiefKidsRequest(List bfKids, List xKids) {
        // bfKids fills the ids field and xKids the others field, so swapping the arguments swaps
        // the two fields.
        this.body = new FiefIdsReq().setIds(bfKids).setOthers(xKids);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_KIDS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
