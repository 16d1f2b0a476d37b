/*
 * Carries one tile action: the tile info, user id, origin minutes, tile id and context id are set
 * on a TileActionReq in the constructor and written as the body under the tile action type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.MessageType;
import com.branelia.kingdoms.uc.protocol.TileActionReq;
import com.branelia.kingdoms.uc.protocol.TileInfo;

import java.io.OutputStream;

public final class TileActionRequest extends BaseRequest {
    private TileActionReq body;

    public TileActionRequest(TileInfo ci, int userId, long originMinutes, int tileId, int contextId) {
        this.body = new TileActionReq().setCi(ci).setUserId(userId).setOriginMinutes(originMinutes).setTileId(tileId).setContextId(contextId);
    }

    @Override
    public final short getMessageType() {
        // The enum number is narrowed to a short, so a number above 32767 would wrap to a negative
        // value.
        return (short) MessageType.MSG_REQ_TILE_ACTION.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
