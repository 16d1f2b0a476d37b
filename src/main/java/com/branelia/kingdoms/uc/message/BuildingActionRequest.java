/*
 * Sends an action on one building. bfId, buildingId and the action type fill a BuildingReq, which
 * writeBody serializes under the building-action message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Runs an action of the given type on a building of a fief.
 */
public final class BuildingActionRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingActionRequest(long bfId, int buildingId, int type) {
        // This request sets all three BuildingReq fields. The other building requests use the same
        // body type but set only some of its fields.
        this.body = new BuildingReq().setBfId(bfId).setBuildingId(buildingId).setType(type);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILDING_ACTION.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
