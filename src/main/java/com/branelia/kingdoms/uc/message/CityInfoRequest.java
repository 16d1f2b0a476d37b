/*
 * Sends one city id in an IdReq under the city-info message type, and writeMessage writes that
 * body.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.IdReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

/**
 * Asks for one city.
 */
public final class CityInfoRequest extends BaseRequest {
    private IdReq body;

    public CityInfoRequest(int cityId) {
        // Only the id field of IdReq is set.
        this.body = new IdReq().setId(cityId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CITY_INFO.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
