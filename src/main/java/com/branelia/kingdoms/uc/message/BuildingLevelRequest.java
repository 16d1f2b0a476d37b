/*
 * Raises one building of a fief by a level. The body is a BuildingReq, written with protostuff
 * under the building-level message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Raises a building of a fief by one level.
 */
public final class BuildingLevelRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingLevelRequest(int buildingId, long bfId) {
        // The parameters come in the order buildingId then bfId, the reverse of
        // BuildingActionRequest, but they fill the same BuildingReq fields.
        this.body = new BuildingReq().setBfId(bfId).setBuildingId(buildingId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILDING_LEVEL.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
