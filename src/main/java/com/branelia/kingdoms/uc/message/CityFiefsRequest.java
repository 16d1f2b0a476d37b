/*
 * Sends a city id in an IdReq under the city-fiefs message type. The body is built once and passed
 * to writeMessage in writeBody.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for the fiefs of a city.
 */
public final class CityFiefsRequest extends BaseRequest {
    private IdReq body;

    public CityFiefsRequest(int cityCId) {
        // The city id is carried in the id field of IdReq; the value and index fields stay unset.
        this.body = new IdReq().setId(cityCId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CITY_FIEFS.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
