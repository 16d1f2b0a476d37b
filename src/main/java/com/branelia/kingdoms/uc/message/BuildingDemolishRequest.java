/*
 * Asks to demolish one building of a fief. The body is a BuildingReq, written with protostuff
 * under the building-demolish message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Demolishes a building of a fief.
 */
public final class BuildingDemolishRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingDemolishRequest(long fiefId, int buildingId) {
        // The fief id goes into BuildingReq's bfId field. type is left unset, unlike in an action
        // request.
        this.body = new BuildingReq().setBfId(fiefId).setBuildingId(buildingId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILDING_DEMOLISH.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
