/*
 * Claims a building-level reward for a fief. It has the same body shape as the level check and
 * differs only in its message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Claims the reward of a building level a fief has reached.
 */
public final class BuildingLevelClaimRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingLevelClaimRequest(long bfId, int buildingLevelId) {
        // The level id goes into type and the fief into bfId, exactly as in
        // BuildingLevelCheckRequest.
        this.body = new BuildingReq().setBfId(bfId).setType(buildingLevelId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILDING_LEVEL_CLAIM.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
