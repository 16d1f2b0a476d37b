/*
 * Asks whether a fief's buildings reach a building level. The body is a BuildingReq, written under
 * the building-level-check message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Checks whether a fief's buildings reach a building level.
 */
public final class BuildingLevelCheckRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingLevelCheckRequest(long bfId, int buildingLevelId) {
        // The building-level id goes into BuildingReq's type field, and no buildingId is set.
        this.body = new BuildingReq().setBfId(bfId).setType(buildingLevelId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILDING_LEVEL_CHECK.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
