/*
 * Builds the request that sets a fief's groups, sending the fief id and the group list in one
 * FiefGroupsReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefGroupsReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;
import java.util.List;

/**
 * Sets a fief's groups (Integer).
 */
public final class FiefGroupsRequest extends BaseRequest {
    private FiefGroupsReq body;

    public FiefGroupsRequest(long fiefId, List groups) {
        // The list is handed to the body as given, and the fief id is set whatever the list holds.
        this.body = new FiefGroupsReq().setFiefId(fiefId).setGroups(groups);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FIEF_GROUPS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
