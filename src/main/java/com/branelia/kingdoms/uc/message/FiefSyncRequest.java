/*
 * Builds the sync request that lists the fiefs the client holds, as two id lists in one
 * FiefIdsReq.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefIdsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Syncs the fiefs the client holds (Long ids).
 */
public final class FiefSyncRequest extends BaseRequest {
    private FiefIdsReq body;

    public FiefSyncRequest(List bfIds, List pmselfIds) {
        // bfIds fills the ids field and pmselfIds the others field, the same layout
        // FiefKidsRequest uses.
        this.body = new FiefIdsReq().setIds(bfIds).setOthers(pmselfIds);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_SYNC.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
