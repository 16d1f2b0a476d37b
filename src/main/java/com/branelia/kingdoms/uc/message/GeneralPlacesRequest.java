/*
 * Builds the general places request from cId, places and a general id, packed into one
 * GeneralPlacesReq body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.GeneralPlacesReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class GeneralPlacesRequest extends BaseRequest {
    private GeneralPlacesReq body;

    public GeneralPlacesRequest(int cId, int places, int generalId) {
        // The three ints are copied unchanged into their own fields, and none of them is checked
        // here.
        this.body = new GeneralPlacesReq().setCId(cId).setPlaces(places).setGeneralId(generalId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_GENERAL_PLACES.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
