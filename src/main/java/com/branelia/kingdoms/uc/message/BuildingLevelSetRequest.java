/*
 * Sets a building's level. The body is a BuildingReq, written with protostuff under the
 * building-level-set message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Sets a building's level.
 */
public final class BuildingLevelSetRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingLevelSetRequest(int buildingLevelId, int buildingId) {
        // No bfId is set. The level id goes into type, and the building is named only by
        // buildingId, which is the second parameter.
        this.body = new BuildingReq().setBuildingId(buildingId).setType(buildingLevelId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILDING_LEVEL_SET.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
