/*
 * Sends an upgrade order: the bf id, building id and type are set on an UpgradeReq in the
 * constructor and written as the body by writeBody under the upgrade message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.UpgradeReq;

import java.io.OutputStream;

public final class UpgradeRequest extends BaseRequest {
    private UpgradeReq body;

    public UpgradeRequest(long bfId, int buildingId, int type) {
        this.body = new UpgradeReq().setBfId(bfId).setBuildingId(buildingId).setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_UPGRADE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
