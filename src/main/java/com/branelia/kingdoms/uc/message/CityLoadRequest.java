/*
 * Sends a city id in a CityLoadReq under the city-load message type, with the body written by
 * writeMessage.
 */
package com.branelia.kingdoms.uc.message;

import com.branelia.kingdoms.uc.protocol.CityLoadReq;
import com.branelia.kingdoms.uc.protocol.MessageType;

import java.io.OutputStream;

public final class CityLoadRequest extends BaseRequest {
    private CityLoadReq body;

    public CityLoadRequest(int cityId) {
        // The body is set once here and never reassigned.
        this.body = new CityLoadReq().setCityId(cityId);
    }

    @Override
    public final short getMessageType() {
        return (short) MessageType.MSG_REQ_CITY_LOAD.getNumber();
    }

    @Override
    protected final void writeBody(OutputStream os) {
        writeMessage(this.body, os);
    }
}
