/*
 * Builds a repair message from a fief id, a building id and a type, and hands it to writeMessage
 * under the building-repair message type. The body is built once in the constructor and is never
 * reassigned.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Repairs a damaged building of a fief.
 */
public final class BuildingRepairRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingRepairRequest(long fiefId, int buildingId, int type) {
        // The fief id goes into the bfId field of BuildingReq. No value is checked here.
        this.body = new BuildingReq().setBfId(fiefId).setBuildingId(buildingId).setType(type);
    }

    @Override
    public final short getMessageType() {
        // The enum number is narrowed to a short, so a number above 32767 would wrap (40000
        // becomes -25536).
        return (short) MessageType.MSG_REQ_BUILDING_REPAIR.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
