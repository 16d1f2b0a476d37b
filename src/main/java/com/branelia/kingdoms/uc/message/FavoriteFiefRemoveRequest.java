/*
 * Sends one fief id in a FiefReq under the favourite-fief-remove message type.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.FiefReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Removes one fief from the favourites.
 */
public final class FavoriteFiefRemoveRequest extends BaseRequest {
    private FiefReq body;

    public FavoriteFiefRemoveRequest(long fiefId) {
        // Only the fief id is set; the id and type fields of FiefReq stay unset.
        this.body = new FiefReq().setFiefId(fiefId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_FAVORITE_FIEF_REMOVE.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
