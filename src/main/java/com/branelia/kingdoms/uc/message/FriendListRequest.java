/*
 * Builds a friend list page request, copying five paging and filter values into one FriendListReq
 * body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FriendListReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for a page of the friend list.
 */
public final class FriendListRequest extends BaseRequest {
    private FriendListReq body;

    public FriendListRequest(int lastFfId, long bfId, int opt, int firstLetterOfTid, int refreshOpt) {
        // All five values are copied as given, with no range checks here; bfId is the only long
        // among them.
        this.body = new FriendListReq().setLastFfId(lastFfId).setBfId(bfId).setOpt(opt).setFirstLetterOfTid(firstLetterOfTid).setRefreshOpt(refreshOpt);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FRIEND_LIST.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
