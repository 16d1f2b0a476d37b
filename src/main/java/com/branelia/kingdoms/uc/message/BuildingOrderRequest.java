/*
 * Gives an order to a building. The body is a BuildingReq, written with protostuff under the
 * building-order message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.BuildingReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Gives an order (production) to a building.
 */
public final class BuildingOrderRequest extends BaseRequest {
    private BuildingReq body;

    public BuildingOrderRequest(long buildingId, int orderId) {
        // The buildingId parameter is stored in the bfId field, not in buildingId, and the order
        // id is stored in type.
        this.body = new BuildingReq().setBfId(buildingId).setType(orderId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_BUILDING_ORDER.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
